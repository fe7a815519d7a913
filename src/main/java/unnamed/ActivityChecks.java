package unnamed;

import android.app.Activity;

/**
 * Whether an activity can still take UI work.
 */
public final class ActivityChecks {
    public static boolean isActivityReady(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
