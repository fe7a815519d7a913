// Stand-in for the ads helper's adaptive banner height: about a sixth of the screen height in dp,
// held between 50 and 90; -1 when the screen size is unknown.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    public static int computeBannerHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.heightPixels <= 0 || metrics.density <= 0) {
            return -1;
        }
        int heightDp = (int) (metrics.heightPixels / metrics.density);
        return Math.max(50, Math.min(90, heightDp / 6));
    }
}
