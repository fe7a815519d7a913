/*
 * Runs MainAct.exitApp when the exit dialog's "Exit" is pressed. The dialog and which arguments
 * are ignored, so any button it is attached to exits.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalvomex.photomusic.activity.MainAct;

/**
 * "Exit" of MainAct's exit dialog.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainAct activity;

    public ExitConfirmListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitApp();
    }
}
