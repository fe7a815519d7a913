package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches an activity's lifecycle: when it is destroyed, everything still queued on its handler is
 * dropped, so no posted work runs on a dead screen.
 */
public final class ActivityObserver implements DefaultLifecycleObserver {
    public final Handler handler;

    public ActivityObserver(FragmentActivity activity, Handler handler) {
        this.handler = handler;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
        owner.getLifecycle().removeObserver(this);
    }
}
