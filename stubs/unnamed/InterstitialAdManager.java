// Stand-in for the ads SDK's remote interstitial loader.
package unnamed;

import android.os.RemoteException;

public interface InterstitialAdManager {
    void requestAd(Object request, InterstitialAdListener listener) throws RemoteException;
}
