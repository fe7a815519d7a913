// Stand-in for the ads helper's check whether the splash ad is to be skipped: skipped for paying
// users and when the activity is already going away.
package unnamed;

import com.jalvomex.photomusic.ui.SplashActivity;

public final class SplashChecks {
    public static boolean shouldSkip(SplashActivity activity) {
        return PurchaseState.isPurchased(activity) || activity.isFinishing();
    }
}
