/*
 * Lazily builds one LocalBroadcastManager wrapper and hands the same instance back to every
 * caller. Registering, unregistering and sending all go straight to that manager, so these
 * broadcasts stay inside the app process.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts (studio updates, load and export progress) over the app's
 * LocalBroadcastManager.
 */
public final class BroadcastHelper {
    private static BroadcastHelper instance;
    public final LocalBroadcastManager manager;

    /**
     * Using the application context stops the singleton from holding on to the first activity or
     * service passed in.
     */
    private BroadcastHelper(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that two first calls at once still make one instance; later calls ignore
     * their context.
     */
    public static synchronized BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastHelper(context);
        }
        return instance;
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * True when at least one registered receiver matched the intent.
     */
    public final boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
