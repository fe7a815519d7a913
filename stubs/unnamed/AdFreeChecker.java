// Stand-in for the ad-free (remove ads) purchase check: answers what PurchaseState answers, so
// unpaid unless a test sets it.
package unnamed;

import android.content.Context;

public final class AdFreeChecker {
    public static boolean isAdFree(Context context) {
        return PurchaseState.isPurchased(context);
    }
}
