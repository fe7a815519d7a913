// Stand-in for the ads SDK's listener of one preload: a loaded ad completes the future, a failure fails it.
package unnamed;

import com.google.android.gms.ads.internal.client.zzft;

public final class AppOpenAdListener {
    public final AdLoadTask task;
    public final AdResultFuture result;
    public final zzft source;

    public AppOpenAdListener(AdLoadTask task, AdResultFuture result, zzft source) {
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
