package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog ("no" on the exit dialog, kind 3).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
