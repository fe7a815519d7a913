/*
 * Extends the base startup by wiring shared singletons. It gives the audio cutter this context and
 * the package-named preferences, creates the helper and analytics instances only if absent, and
 * loads a stored theme value into the versioned cache. It then builds an ad configuration with
 * unit ids from string resources and passes it to a new loader.
 */
package com.jalvomex.photomusic;

import com.music.photo.videos.videomaker.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AnalyticsLogger;
import unnamed.AppHelper;
import unnamed.AudioCutter;
import unnamed.VersionedCache;

public class MyApplication2 extends MyApplicationKT2 {
    public static MyApplication2 application;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Static reference set here; it stays null until onCreate has run.
        application = this;

        AudioCutter.getInstance().context = this;
        AudioCutter.getInstance().preferences = getSharedPreferences(getPackageName(), 0);

        // Checked first, so a helper created earlier is kept rather than replaced.
        if (AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(this);
        }

        VersionedCache instance = VersionedCache.getInstance();
        // Reads key core.bmedia.PREF_THEME from the bmedia.core preferences file, using 0 when the
        // key is absent.
        instance.mValue.set(getApplicationContext().getSharedPreferences("bmedia.core", 0).getInt("core.bmedia.PREF_THEME", 0));
        AdConfig adConfig = new AdConfig();
        adConfig.interval = 0;
        adConfig.context = this;
        adConfig.enabled = true;
        getString(R.string.admob_app_id);
        adConfig.fullAdId = getString(R.string.full_ad_id);
        adConfig.appOpenAdId = getString(R.string.ad_app_open_id);
        // This overwrites the 0 set above, so the loader receives an interval of 20.
        adConfig.interval = 20;
        new AdLoader(adConfig);

        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = new AnalyticsLogger(0);
        }
    }
}
