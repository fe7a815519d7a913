package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * "Yes" on the exit dialog (kind 2): closes the dialog and tells the controller's callback that
 * the user leaves.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitDialogHelper helper;
    public final Dialog dialog;

    public ExitClickListener(int kind, ExitDialogHelper helper, Dialog dialog) {
        this.kind = kind;
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        FfmpegExecCallback callback = (FfmpegExecCallback) ((NativeAdDialogController) helper.callback.receiver).receiverMap;
        if (callback != null) {
            callback.onResult();
        }
    }
}
