/*
 * Handler that guards the two message paths of its base class. handleMessage reports any Exception
 * to the global error reporter and swallows it. processMessage logs any Throwable, only when the
 * reporter has a context and the crash-reporting flag is on, then rethrows it unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class SafeHandler extends BaseAdHandler {

    /**
     * Constructor with the active looper
     */
    public SafeHandler(Looper looper, int state) {
        super(looper, state);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            AppGlobals.instance.errorReporter.reportException("AdMobHandler.handleMessage", e);
        }
    }

    @Override
    public final void processMessage(Message msg) {
        try {
            super.processMessage(msg);
        } catch (Throwable e) {
            AdConfigStore adConfigStore = AppGlobals.instance.adConfigStore;
            Context context = AppGlobals.instance.errorReporter.context;
            if (context != null) {
                boolean enabled;
                try {
                    // If reading the flag throws IllegalStateException, logging is treated as
                    // disabled.
                    enabled = (Boolean) AdFeatureFlags.handlerCrashReporting.getValue();
                } catch (IllegalStateException ignored) {
                    enabled = false;
                }
                if (enabled) {
                    AdLogger.log("AdMobHandler.processMessage", e);
                }
            }
            // Rethrown so logging never hides the failure from the caller.
            throw e;
        }
    }
}
