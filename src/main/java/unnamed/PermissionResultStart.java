/*
 * Receives whether all requested permissions were granted. On a grant it clears the application's
 * refresh flag and callback, then opens the image picker with the shared transition. On a refusal
 * it shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.util.Consumer;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.activity.ImaActSelection;
import com.jalvomex.photomusic.activity.MainAct;

/**
 * MainAct's "create video" after the permission request: opens the image picker when granted.
 */
public final class PermissionResultStart implements Consumer<Boolean> {
    public final MainAct activity;

    public PermissionResultStart(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            MyApplication.needsRefresh = false;
            MyApplication.instance.setCallback(null);
            activity.startActivity(new Intent(activity, ImaActSelection.class));
            ActivityTransition.apply(activity);
        } else {
            // The toast text is the platform's generic alert title, not a message about
            // permissions.
            Toast.makeText(activity, android.R.string.dialog_alert_title, Toast.LENGTH_SHORT).show();
        }
    }
}
