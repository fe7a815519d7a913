// Stand-in for the ads SDK's app-open ad. Never created here, since ads never fill.
package unnamed;

import android.app.Activity;

public final class OpenAdHolder {
    public final Delegate delegate = new Delegate();

    /**
     * The ad's full-screen content callback holder.
     */
    public static final class Delegate {
        public AdDismissCallback contentCallback;
    }

    /**
     * Shows the ad over the activity; once closed the content callback is told.
     */
    public final void show(Activity activity) {
        if (delegate.contentCallback != null) {
            delegate.contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
