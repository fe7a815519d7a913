/*
 * Reads and writes one private preferences file through a lazily created shared instance. get and
 * put each choose the typed SharedPreferences accessor from the runtime class of the value or
 * default, so a key should be read with a default of the type it was written with.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older version's settings: one preferences file, values kept as int, long, boolean, float or
 * string by the type of the value (or default) given.
 */
public final class PrefHelper {
    public static PrefHelper instance;
    public final SharedPreferences preferences;

    private PrefHelper(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("video_maker_prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized lets only one instance be created under concurrent first calls; later calls
     * ignore their context.
     */
    public static synchronized PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context);
        }
        return instance;
    }

    /** The stored value of key, or defaultValue (whose type picks how it is read). */
    public Object get(String key, Object defaultValue) {
        // Example: get("count", 5) boxes 5 as Integer and reads with getInt; get("name", null)
        // falls through to getString.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, a Double for example, is stored as its toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously, blocking the caller; its success result is dropped.
        editor.commit();
    }

    public void putInt(String key, int value) {
        // The int is boxed to Integer, so put stores it with putInt.
        put(key, value);
    }
}
