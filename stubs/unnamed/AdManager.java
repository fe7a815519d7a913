// Stand-in for the ads helper's manager (older version): holds the interstitial loader and the
// spacing between two full-screen ads. Ads never fill, so nothing is ever shown.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdManager {
    public static AdManager instance;
    public AdUtils adUtils = new AdUtils();
    public InterstitialLoader interstitialLoader;
    /** Full-screen ads on screen now. */
    public final AtomicInteger showingCount = new AtomicInteger(0);
    public long lastShowTime;
    /** Least time in ms between two full-screen ads. */
    public long minInterval = 30000L;
    public final AdConfig config;
    public final String interstitialId;

    public AdManager(AdConfig config, String interstitialId) {
        this.config = config;
        this.interstitialId = interstitialId;
    }

    /** Makes the interstitial loader once and starts its first load. */
    public void initialize() {
        if (interstitialLoader == null) {
            interstitialLoader = new InterstitialLoader(this, config, interstitialId);
        }
        interstitialLoader.load();
    }
}
