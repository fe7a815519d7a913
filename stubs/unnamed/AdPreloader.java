// Stand-in for the ads helper library's preloader of native ads. Ads never fill: each preload
// request ends with no ad added to NativeAdCache.
package unnamed;

public final class AdPreloader {
    public static final AdPreloader INSTANCE = new AdPreloader();
    /**
     * Preload requests made so far.
     */
    public int requests;

    public final void preload() {
        if (PurchaseState.purchased) {
            return;
        }
        requests++;
    }
}
