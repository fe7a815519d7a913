// Stand-in for the app-open ad's full-screen content callback: when the ad closes the manager
// forgets it and loads the next one.
package unnamed;

import android.app.Activity;

public final class AdDismissCallback {
    public final AppOpenAdManager manager;
    public final FontItemClickListener onComplete;
    public final Activity activity;

    public AdDismissCallback(AppOpenAdManager manager, FontItemClickListener onComplete, Activity activity) {
        this.manager = manager;
        this.onComplete = onComplete;
        this.activity = activity;
    }

    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
    }
}
