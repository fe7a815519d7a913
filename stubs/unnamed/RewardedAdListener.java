// Stand-in for the ads SDK's listener of one preload: a loaded ad completes the future, a failure fails it.
package unnamed;

public final class RewardedAdListener {
    public final AdLoadTask task;
    public final AdResultFuture result;
    public final RewardedAdManager source;

    public RewardedAdListener(AdLoadTask task, AdResultFuture result, RewardedAdManager source) {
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
