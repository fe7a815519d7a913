package unnamed;

import android.widget.CompoundButton;

/**
 * The exit dialog's "never show" box: stores the choice in the rate prefs.
 */
public final class NeverShowListener implements CompoundButton.OnCheckedChangeListener {
    public final ExitDialogHelper helper;

    public NeverShowListener(ExitDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        helper.context.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("never_show_exit_dialog", isChecked).apply();
    }
}
