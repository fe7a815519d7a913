// Stand-in for the ads helper's checks (older version). Purchase / ad-free checks answer
// unpaid; a missing or switched-off ad configuration counts as disabled.
package unnamed;

import android.content.Context;

public final class AdUtils {
    /** The listener told about the current full-screen ad; cleared when the home screen closes. */
    public AdLoadCallback callback;

    public static boolean isDisabled(AdConfig config) {
        return config == null || !config.enabled;
    }

    public static boolean isAdsDisabled(Context context) {
        return PurchaseState.isPurchased(context);
    }
}
