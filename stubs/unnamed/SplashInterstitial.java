// Stand-in for the ads SDK's interstitial ad (older version). Ads never fill: load reports no
// ad at once, so no instance is ever handed out.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SplashInterstitial {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public interface LoadListener {
        void onAdLoaded(SplashInterstitial ad);

        void onAdFailedToLoad(int errorCode);
    }

    public AdLoadCallback callback;

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadListener listener) {
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
