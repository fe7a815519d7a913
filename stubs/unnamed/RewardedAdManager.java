// Stand-in for the ads SDK's remote rewarded ad loader.
package unnamed;

import android.os.RemoteException;

public interface RewardedAdManager {
    void requestAd(Object request, RewardedAdListener listener) throws RemoteException;
}
