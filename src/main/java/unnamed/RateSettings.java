package unnamed;

import android.content.Context;

/**
 * When the rate dialog may show (prefs file "android_rate_pref_file"): at least installDays
 * since install, launchTimes launches, remindIntervalDays since "later", and no "never"; or
 * always when forceShow is set.
 */
public final class RateSettings {
    private static RateSettings instance;
    public final Context context;
    /**
     * Days are long, so the milliseconds computed from them (days * 24 * 60 * 60 * 1000) do not
     * overflow.
     */
    public long installDays = 10;
    public int launchTimes = 10;
    public long remindIntervalDays = 1;
    public boolean forceShow = false;

    private RateSettings(Context context) {
        this.context = context;
    }

    public static synchronized RateSettings getInstance(Context context) {
        if (instance == null) {
            instance = new RateSettings(context.getApplicationContext());
        }
        return instance;
    }
}
