// Stand-in for the ads SDK's process-wide globals (Google Mobile Ads is not served here): only the
// members the app's classes use. The crash reporter only logs; ads never fill.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final CrashReporter errorReporter = new CrashReporter();
    public final AdConfigStore adConfigStore = new AdConfigStore();

    /** Logs exceptions the ads code caught; context stays null until an ads SDK would set it. */
    public static final class CrashReporter {
        public Context context;

        public void reportException(String where, Throwable throwable) {
            Log.w("AppGlobals", where, throwable);
        }
    }
}
