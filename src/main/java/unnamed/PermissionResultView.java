/*
 * Receives the permission result for opening the studio. On a grant it starts StudioActivity with
 * the shared transition; on a refusal it shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.util.Consumer;

import com.jalvomex.photomusic.activity.MainAct;
import com.jalvomex.photomusic.activity.StudioActivity;

/**
 * MainAct's "my videos" after the permission request: opens the studio when granted.
 */
public final class PermissionResultView implements Consumer<Boolean> {
    public final MainAct activity;

    public PermissionResultView(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            activity.startActivity(new Intent(activity, StudioActivity.class));
            ActivityTransition.apply(activity);
        } else {
            // Nothing is retried here, so the user has to start the action again.
            Toast.makeText(activity, android.R.string.dialog_alert_title, Toast.LENGTH_SHORT).show();
        }
    }
}
