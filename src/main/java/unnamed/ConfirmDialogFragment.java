/*
 * A yes/no dialog: the base class supplies the layout and initViews fills it from the public text
 * fields, which must be set before showing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.music.photo.videos.videomaker.R;

/**
 * Asks a yes/no question. The confirm button closes the dialog and runs callback; cancel only
 * closes it.
 */
public final class ConfirmDialogFragment extends DialogFragmentBase implements View.OnClickListener {
    public String message;
    public String confirmText;
    public String cancelText;
    public Runnable callback;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public final void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_message)).setText(this.message);
        TextView confirm = view.findViewById(R.id.btn_positive);
        TextView cancel = view.findViewById(R.id.btn_negative);
        confirm.setText(this.confirmText);
        cancel.setText(this.cancelText);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Both buttons dismiss; only the positive id runs callback, and only after the dialog is
        // dismissed, so with a null callback confirm just closes.
        dismiss();
        if (view.getId() == R.id.btn_positive && this.callback != null) {
            this.callback.run();
        }
    }
}
