// Stand-in for the ads SDK's remote manager service.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfv;

public interface AdsManagerService {
    void setRequestConfiguration(zzfv configuration) throws RemoteException;
}
