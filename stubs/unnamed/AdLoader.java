// Stand-in for the ads helper library's full-screen ad loader. Ads never fill here: no
// interstitial is ever loaded, so a call that would show one shows nothing.
package unnamed;

import android.app.Activity;

public final class AdLoader {
    public static AdLoader instance;
    public final AdConfig config;
    /**
     * Screen changes since the last full-screen ad chance.
     */
    public int count;
    /**
     * The loaded interstitial; stays null because ads never fill.
     */
    public Object loadedAd;

    public AdLoader(AdConfig config) {
        this.config = config;
        instance = this;
    }

    /**
     * Counts a screen change; every interval-th one would show the loaded ad, and there is none.
     */
    public static void showFullAd(Activity activity) {
        AdLoader loader = instance;
        if (loader == null || !loader.config.enabled || PurchaseState.isPurchased(activity)) {
            return;
        }
        loader.count++;
        if (loader.count >= loader.config.interval && loader.loadedAd != null) {
            loader.count = 0;
        }
    }
}
