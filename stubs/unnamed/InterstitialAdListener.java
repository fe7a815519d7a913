// Stand-in for the ads SDK's listener of one preload: a loaded ad completes the future, a failure fails it.
package unnamed;

public final class InterstitialAdListener {
    public final AdLoadTask task;
    public final AdResultFuture result;
    public final InterstitialAdManager source;

    public InterstitialAdListener(AdLoadTask task, AdResultFuture result, InterstitialAdManager source) {
        this.task = task;
        this.result = result;
        this.source = source;
    }

    public final void onAdLoaded(Object ad) {
        result.set(ad);
    }

    public final void onAdFailedToLoad(int errorCode) {
        result.fail(new AdLoadFailure());
    }
}
