/*
 * Decides from static, in-memory state whether the rate prompt is due, then shows a three-button
 * dialog. Each button updates that state and mirrors it into the "RateThisApp" preferences.
 * shouldShow reads config, launchTimes, installDate, askLaterDate and optOut. showIfNeeded calls
 * it first and does nothing when it returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.music.photo.videos.videomaker.R;

import java.util.Date;

/**
 * The older version's rate prompt (prefs "RateThisApp"): shown once config's install days and
 * launches are reached, unless opted out or asked later within the install-days span. "Rate now"
 * opens config.url and opts out; "Later" restarts the span; "No, thanks" opts out.
 */
public final class RatePrompt {
    public static RateConfig config = new RateConfig(7, 10);
    public static Date installDate = new Date();
    public static int launchTimes = 0;
    public static boolean optOut = false;
    /**
     * Set when the class loads, so even without a Later tap a full span must pass from that
     * moment.
     */
    public static Date askLaterDate = new Date();

    private RatePrompt() {
    }

    public static boolean shouldShow() {
        if (optOut || launchTimes < config.launchTimes) {
            return false;
        }
        // The days are widened to long before multiplying; with the default 7 days the span is
        // 604,800,000 ms.
        long span = config.installDays * 24L * 60 * 60 * 1000;
        long now = new Date().getTime();
        // Both ages must reach the span: an install 8 days ago with Later tapped 3 days ago gives
        // false when the span is 7 days.
        return now - installDate.getTime() >= span && now - askLaterDate.getTime() >= span;
    }

    public static void showIfNeeded(Context context) {
        if (!shouldShow()) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("RateThisApp", 0);
        new AlertDialog.Builder(context)
                .setTitle(config.titleResId)
                .setMessage(config.messageResId)
                .setPositiveButton(R.string.legacy_rate_now, (dialog, which) -> {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.url)));
                    optOut = true;
                    preferences.edit().putBoolean("rta_opt_out", true).apply();
                })
                .setNeutralButton(R.string.legacy_rate_later, (dialog, which) -> {
                    // Restarting the span from now keeps shouldShow false for another installDays
                    // days.
                    askLaterDate = new Date();
                    preferences.edit().putLong("rta_ask_later_date", askLaterDate.getTime())
                            .putInt("rta_launch_times", 0).apply();
                })
                .setNegativeButton(R.string.legacy_rate_never, (dialog, which) -> {
                    optOut = true;
                    preferences.edit().putBoolean("rta_opt_out", true).apply();
                })
                .show();
    }
}
