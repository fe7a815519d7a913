/*
 * Forwards a dialog cancel event to the stored DialogDismisser by calling its dismiss method,
 * whichever dialog was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogDismisser target;

    public DialogCancelListener( DialogDismisser target ) {
        this.target = target;
    }

    @Override
    public final void onCancel( DialogInterface dialog ) {
        this.target.dismiss();
    }
}
