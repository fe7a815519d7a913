/*
 * Shows a title-less yes/no dialog whose message and button texts come from public fields that
 * must be set before the view is built, and reports the outcome to callback as EXIT or CANCEL. A
 * button tap dismisses first and then reports, while a back press or outside tap goes through
 * onCancel instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.music.photo.videos.videomaker.R;

/**
 * A yes/no dialog: message, positive and negative button texts. The callback gets
 * {@link #EXIT} when the positive button is tapped and {@link #CANCEL} when the negative one is
 * tapped or the dialog is cancelled.
 */
public class ConfirmDialog extends DialogFragment {
    public static final int CANCEL = 0, EXIT = 1;

    public String message;
    public String positiveText;
    public String negativeText;
    public DialogResultListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content view is set, which DialogFragment does later, or
        // the request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        TextView positive = view.findViewById(R.id.btn_positive);
        TextView negative = view.findViewById(R.id.btn_negative);
        positive.setText(positiveText);
        negative.setText(negativeText);
        // The texts are read only here, so changing the fields after the view exists does not
        // update the buttons.
        positive.setOnClickListener(v -> close(EXIT));
        negative.setOnClickListener(v -> close(CANCEL));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // With no callback set, the outcome is dropped.
        if (callback != null) {
            callback.onResult(CANCEL);
        }
    }

    private void close(int resultCode) {
        // Allowing state loss keeps a tap that arrives after the state is saved from throwing; the
        // callback still runs after dismissal.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onResult(resultCode);
        }
    }
}
