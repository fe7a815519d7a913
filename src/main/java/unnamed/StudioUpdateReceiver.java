/*
 * Broadcast receiver that asks the studio fragment to reload its data when an update broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class StudioUpdateReceiver extends BroadcastReceiver {
    public final StudioFragment callback;

    public StudioUpdateReceiver(StudioFragment studioFragment) {
        this.callback = studioFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context is ignored, and only this exact action string triggers a reload; an
        // intent without an action throws from requireNonNull.
        if (context != null && Objects.requireNonNull(intent.getAction()).equals("ACTION_UPDATE_STUDIO")) {
            this.callback.loadStudioData();
        }
    }
}
