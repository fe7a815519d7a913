// Stand-in for the billing library's purchase check: nothing is bought here, so the app is unpaid
// unless a test sets purchased.
package unnamed;

import android.content.Context;

public final class PurchaseState {
    /**
     * Set only by a test.
     */
    public static boolean purchased = false;

    public static boolean isPurchased(Context context) {
        return purchased;
    }
}
