/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks; only
 * onActivityStarted and onActivityStopped do any work. A start marks the app foreground, and a
 * stop rechecks this process's importance. Each change calls the overridable onForegroundChanged
 * and then the listener, but only while notifyEnabled is true.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    public boolean inForeground;

    public ForegroundListener listener;
    public boolean notifyEnabled;

    /**
     * Subclasses can return true so that a stop never marks the app as background.
     */
    public boolean isBackgroundAllowed() {
        return false;
    }

    public void onForegroundChanged(boolean inForeground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after being in the background changes state; later starts are
        // ignored.
        if (!this.inForeground) {
            this.inForeground = true;
            // With notifyEnabled false, the state still updates silently and the change is not
            // replayed later.
            if (this.notifyEnabled) {
                onForegroundChanged(true);
                ForegroundListener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean foreground;
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills appProcessInfo with this process's current importance.
        ActivityManager.getMyMemoryState(appProcessInfo);
        // The app counts as background only when its importance is not IMPORTANCE_FOREGROUND and
        // isBackgroundAllowed returns false.
        if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !this.isBackgroundAllowed()) {
            foreground = false;
        } else {
            foreground = true;
        }
        // Callbacks fire only when the computed state actually changes.
        if (this.inForeground != foreground) {
            this.inForeground = foreground;
            if (this.notifyEnabled) {
                this.onForegroundChanged(foreground);
                ForegroundListener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onForegroundChanged(foreground);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
