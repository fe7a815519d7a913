// Stand-in for the ads SDK's (obfuscated) InterstitialAd. Ads never fill: a load reports failure
// to its callback and no instance is handed out.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class i01 {
    /**
     * Loads an interstitial for the ad unit; here the callback is told no ad was loaded.
     */
    public static void a(Context context, String adUnitId, j4 request, InterstitialLoadCallback callback) {
        callback.onAdFailedToLoad(3);
    }

    public abstract void setCallback(SplashCallback callback);

    public abstract void show(Activity activity);
}
