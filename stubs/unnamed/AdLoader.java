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
     * A loader for banners only (older version's screens); it is not the app's full-screen loader.
     */
    public AdLoader() {
        this.config = null;
    }

    /**
     * Loads a banner into adView: there is never an ad, so the view is hidden.
     */
    public void load(com.google.android.gms.ads.AdView adView) {
        if (adView != null) {
            adView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Makes a banner of the given unit; the listener hears, once the caller's code has run, that
     * no ad was loaded.
     */
    public static com.google.android.gms.ads.AdView createBanner(android.content.Context context, String adUnitId,
            BannerAdListener listener) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(adUnitId);
        new AdLoader().load(adView);
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> listener.onAdFailedToLoad(SplashInterstitial.ERROR_CODE_NO_FILL));
        return adView;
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
