// Stand-in for the ads helper's interstitial loader (older version). Ads never fill: each load
// reports no ad, so isReady stays false.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialLoader {
    /** While set, no new ad is shown. */
    public static boolean paused;
    public final AdManager manager;
    public final AdConfig config;
    public final String adUnitId;
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public SplashInterstitial interstitial;
    public int failedLoads;

    public InterstitialLoader(AdManager manager, AdConfig config, String adUnitId) {
        this.manager = manager;
        this.config = config;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return interstitial != null;
    }

    public void load() {
        if (AdUtils.isDisabled(config) || interstitial != null) {
            return;
        }
        SplashInterstitial.load(null, adUnitId, new AdLoadRequest(new AdRequestBuilder()),
                new SplashInterstitial.LoadListener() {
                    @Override
                    public void onAdLoaded(SplashInterstitial ad) {
                        interstitial = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        failedLoads++;
                    }
                });
    }
}
