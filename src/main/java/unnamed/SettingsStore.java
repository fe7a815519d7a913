package unnamed;

import android.content.Context;

import com.jalvomex.photomusic.MyApplication2;

/**
 * Editor settings kept across launches in the "editor_settings" preferences: the effect opacity
 * (0.25 to 0.75) and the image duration (seconds).
 */
public final class SettingsStore {
    public static final Setting opacity = new Setting("opacity");
    public static final Setting duration = new Setting("duration");

    private SettingsStore() {
    }

    /**
     * One stored number.
     */
    public static final class Setting {
        public final String key;

        public Setting(String key) {
            this.key = key;
        }

        public final void update(float value) {
            MyApplication2.application.getSharedPreferences("editor_settings", Context.MODE_PRIVATE)
                    .edit().putFloat(key, value).apply();
        }
    }
}
