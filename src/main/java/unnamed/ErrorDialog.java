package unnamed;

import android.app.Dialog;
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
 * Tells of an error with one button. The dialog can't be cancelled; the button closes it and
 * gives the callback {@link ConfirmDialog#EXIT}.
 */
public class ErrorDialog extends DialogFragment {
    public String message;
    public String buttonText;
    public DialogResultListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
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
        TextView button = view.findViewById(R.id.btn_positive);
        button.setText(buttonText);
        view.findViewById(R.id.btn_negative).setVisibility(View.GONE);
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onResult(ConfirmDialog.EXIT);
            }
        });
    }
}
