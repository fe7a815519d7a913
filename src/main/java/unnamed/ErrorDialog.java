package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.music.photo.videos.videomaker.R;

/**
 * Tells of an error with one button: a ConfirmDialog whose positive button shows buttonText and
 * whose negative button is hidden. The dialog can't be cancelled; the button closes it and gives
 * the callback {@link ConfirmDialog#EXIT}.
 */
public class ErrorDialog extends ConfirmDialog {
    public String buttonText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.positiveText = this.buttonText;
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_negative).setVisibility(View.GONE);
    }
}
