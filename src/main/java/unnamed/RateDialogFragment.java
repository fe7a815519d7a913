/*
 * Shows a three-button rate dialog and records the answer in the "android_rate_pref_file"
 * preferences before telling the listener. onCreateDialog routes every button to onClick. For the
 * neutral button it stores the time of the tap. For the other two it clears the show flag. For the
 * positive button it also opens the store page, and only then passes the button code on.
 * openStorePage is static and also works without the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.music.photo.videos.videomaker.R;

import java.util.Date;

/**
 * Asks the user to rate the app: "rate now" opens the store page and "no, thanks" stop the dialog
 * for good, "later" waits for the remind interval. The listener is told which button was pressed
 * (DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL or BUTTON_NEGATIVE).
 */
public final class RateDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Optional; when null, a button is handled without a callback. It receives the raw
     * DialogInterface button code.
     */
    public FfmpegLogCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_ok, this)
                .setNeutralButton(R.string.rate_dialog_cancel, this)
                .setNegativeButton(R.string.rate_dialog_no, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = requireContext();
        // Neutral stores the current time in milliseconds, so the remind interval is measured from
        // this tap.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            context.getSharedPreferences("android_rate_pref_file", 0).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
        } else {
            // Positive and negative both land here, so both clear the show flag; apply writes it
            // asynchronously, before the store page opens.
            context.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openStorePage(context);
        }
        if (listener != null) {
            listener.onClickButton(which);
        }
    }

    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme is handled by the store app; if no activity takes it, the same
            // package's web page is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
