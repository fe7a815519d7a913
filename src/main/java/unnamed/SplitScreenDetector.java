/*
 * Decides whether an activity is in split screen. Configuration switches can turn the check off
 * entirely or defer to the platform's multi-window flag. Otherwise it compares the configuration's
 * screen size, converted to pixels, with the default display's metrics, allowing a margin in dp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class SplitScreenDetector extends BaseActivityHelper {
    @Override
    public final boolean isInSplitScreen(final Activity adFormat, final Configuration config) {
        boolean checkEnabled = (Boolean) AdSettings2.instance.accessor.get(AdConfigKeys.SPLIT_SCREEN_CHECK_ENABLED);

        if (!checkEnabled)
            return false;

        boolean useMultiWindowMode = (Boolean) AdSettings2.instance.accessor.get(AdConfigKeys.USE_MULTI_WINDOW_MODE);

        // With this option on, the platform flag alone decides and the size comparison below is
        // skipped.
        if (useMultiWindowMode)
            return adFormat.isInMultiWindowMode();

        DisplayUtils displayUtils = ResourceHolder.instance.displayUtils;
        int configHeight = DisplayUtils.dpToPx(adFormat.getResources().getDisplayMetrics(), config.screenHeightDp);
        int configWidth = DisplayUtils.dpToPx(adFormat.getResources().getDisplayMetrics(), config.screenWidthDp);
        WindowManager windowManager = (WindowManager) adFormat
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        AdConfigStore configStore = AppGlobals.instance.configStore;
        int margin = (Integer) AdSettings2.instance.accessor.get(AdConfigKeys.SPLIT_SCREEN_MARGIN_DP);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);

        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        int statusBarHeight;
        // Looks up the platform status bar dimen; if the id is not found the bar counts as zero
        // height.
        int statusBarId = adFormat.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = adFormat.getResources().getDimensionPixelSize(statusBarId);
        } else {
            statusBarHeight  = 0;
        }
        // Vertical slack, e.g. display 2000 px, configured 1800 px, bar 80 px gives 120.
        int heightDiff = heightPixels-(configHeight+statusBarHeight);
        int widthDiff = widthPixels-configWidth;

        // Adding 0.5 before rounding pushes the factor up, e.g. density 2.75 gives round(3.25)=3
        // and 2.0 gives round(2.5)=3.
        int density = (int) Math.round(adFormat.getResources().getDisplayMetrics().density + 0.5);

        // The window is treated as split when the configured size differs from the display size
        if (Math.abs(heightDiff) <= margin*density) {
            // Height is within tolerance, so only a width gap larger than margin*density counts,
            // e.g. a 20 dp margin at factor 3 allows 60 px.
            if (Math.abs(widthDiff) > margin*density)
                return true;

        } else {
            // A height gap beyond tolerance is enough on its own to report split screen.
            return true;
        }

        return false;
    }
}
