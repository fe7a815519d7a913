/*
 * Gives one shared, lazily created handle to a private preferences file for sign-in data, with
 * separate locks for creating it and for reading it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock prefsLock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context context) {
        // A null context throws before the lock is taken.
        java.util.Objects.requireNonNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // Only the first caller's application context is kept; later calls ignore their
                // context.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String getString(String key) {
        ReentrantLock reentrantLock = this.prefsLock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
