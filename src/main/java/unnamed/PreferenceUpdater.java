/*
 * ResultCallback that reads one opt-out value from a string map and applies it to an AdManager.
 * Construction value 0 handles content_url_opted_out and any other value handles
 * content_vertical_opted_out. The string is parsed as a boolean and the manager is loaded. Then,
 * under its stateLock, the flag, the stored preference and an update notification change only when
 * the value differs.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class PreferenceUpdater implements ResultCallback {
    public final int field;
    public final Wrapper target;

    /**
     * The AdManager is kept in a Wrapper field and cast back in each handler.
     */
    public PreferenceUpdater(AdManager adManager, int i) {
        this.field = i;
        this.target = adManager;
    }

    private final void applyContentUrlOptOut(HashMap hashMap) {
        // Boolean.parseBoolean gives false for a missing key or any string other than "true",
        // ignoring case.
        boolean parseBoolean = Boolean.parseBoolean((String) hashMap.get("content_url_opted_out"));
        AdManager adManager = (AdManager) this.target;
        // Loads the manager's state before the comparison under the lock.
        adManager.ensureLoaded();
        synchronized (adManager.stateLock) {
            if (adManager.contentUrlOptedOut != parseBoolean) {
                adManager.contentUrlOptedOut = parseBoolean;
                SharedPreferences.Editor editor = adManager.editor;
                // Without an editor the in-memory flag still changes and listeners are still
                // notified, but nothing is persisted.
                if (editor != null) {
                    editor.putBoolean("content_url_opted_out", parseBoolean);
                    adManager.editor.apply();
                }
                adManager.notifyUpdated();
            }
        }
    }

    @Override
    public final void onResult(HashMap hashMap) {
        switch (this.field) {
            case 0:
                applyContentUrlOptOut(hashMap);
                return;
            default:
                // Follows the same steps as applyContentUrlOptOut, using the vertical flag and its
                // own preference key.
                boolean parseBoolean = Boolean.parseBoolean((String) hashMap.get("content_vertical_opted_out"));
                AdManager adManager = (AdManager) this.target;
                adManager.ensureLoaded();
                synchronized (adManager.stateLock) {
                    if (adManager.verticalOptedOut != parseBoolean) {
                        adManager.verticalOptedOut = parseBoolean;
                        SharedPreferences.Editor editor = adManager.editor;
                        if (editor != null) {
                            editor.putBoolean("content_vertical_opted_out", parseBoolean);
                            adManager.editor.apply();
                        }
                        adManager.notifyUpdated();
                    }
                }
                return;
        }
    }
}
