// Stand-in for the app-open ad manager over the ads SDK. Ads never fill: a load reports no ad, so
// appOpenAd stays null and the app never shows one.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppOpenAdManager {
    public final Application application;
    public OpenAdHolder appOpenAd;
    public boolean isShowingAd;
    public boolean isLoadingAd;
    /**
     * When the held ad was loaded (ms since the epoch).
     */
    public long loadTime;

    public AppOpenAdManager(Application application) {
        this.application = application;
    }

    /**
     * Requests an ad; the request fails at once (no fill), leaving appOpenAd null.
     */
    public final void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        onAdFailedToLoad();
    }

    public final void onAdFailedToLoad() {
        isLoadingAd = false;
        appOpenAd = null;
    }
}
