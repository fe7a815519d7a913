/*
 * Binder interface that hands an ad request, its manager and a load callback to the ad service.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbzl;

public interface AdServiceInterface extends IInterface {
    void loadAd(AdManager adManager, zzbzl request, AdLoadCallback callback);
}
