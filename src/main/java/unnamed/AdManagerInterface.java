/*
 * Declares the calls an ad manager exposes as an Android IInterface. These cover registering
 * listeners and callbacks, audio volume and mute, pause and destroy, ad unit id, size, user and
 * custom data, and loading or showing an ad unit. loadAdUnit and showAd each take an AdManager
 * together with an ad unit id.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfv;

import java.util.List;

public interface AdManagerInterface extends IInterface {
    String getMediationAdapterClassName();

    float getVolume();

    List getAdapterInfoList();

    void destroy();

    void setAdListener(AdEventListener listener);

    void pause();

    void setFullScreenCallback(FullScreenEventCallback callback);

    void setAppEventListener(AdRequestParams params);

    void setUserId(String userId);

    void setVolume(float volume);

    boolean isLoading();

    void setCustomData(String data);

    void setManualImpressionsEnabled(boolean enabled);

    void loadAdUnit(AdManager adManager, String adUnitId);

    void setAdUnitId(String adUnitId);

    void setAdSize(zzfv adSize);

    void setAppMuted(boolean muted);

    void showAd(AdManager adManager, String adUnitId);
}
