package unnamed;

import android.content.DialogInterface;

import com.jalvomex.photomusic.activity.MainAct;

/**
 * "No" of MainAct's exit dialog: closes the dialog and stays.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final MainAct activity;

    public CancelListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
