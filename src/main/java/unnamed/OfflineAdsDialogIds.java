/*
 * Holds one fixed integer id for the offline ads dialog.
 */
package unnamed;

public abstract class OfflineAdsDialogIds {
    public static final int offline_ads_dialog;

    static {
        offline_ads_dialog = 2131558613;
    }
}
