// Stand-in for the ads SDK's full-screen content callback, for the older version's interstitial
// loader: counts the ad on screen and loads the next one once it is closed.
package unnamed;

public final class AdLoadCallback {
    public final InterstitialLoader loader;

    public AdLoadCallback(InterstitialLoader loader) {
        this.loader = loader;
    }

    public void onAdShowed() {
        loader.showing.set(true);
        loader.manager.showingCount.incrementAndGet();
    }

    public void onAdDismissed() {
        loader.showing.set(false);
        loader.manager.showingCount.decrementAndGet();
        loader.interstitial = null;
        loader.load();
    }
}
