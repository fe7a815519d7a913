// Stand-in for a library's record of the platform it runs on.
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
