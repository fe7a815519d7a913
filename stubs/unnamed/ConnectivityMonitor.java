// Stand-in for Glide's DefaultConnectivityMonitor (ReceiverDispatcher kind 2).
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tracks whether the device is online for the image loader; a ReceiverDispatcher of kind 2 feeds
 * it the connectivity broadcasts.
 */
public final class ConnectivityMonitor {
    public final ConnectivityListener listener;
    public boolean isConnected;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        this.listener = listener;
        this.isConnected = checkConnected(context);
    }

    /** Whether a network is connected; counts as online when the state can't be read. */
    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
