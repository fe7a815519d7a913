// Stand-in for a Google Play services client connection. Play services is absent here: connect
// fails with SERVICE_MISSING (1) and the client is never connected.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * connect reports ConnectionResult code 1 to the failure listener at once and sets no flag, so
 * getService throws until connected is set.
 */
public final class ConnectionClient {
    public final Context context;
    public final Looper looper;
    public final ConnectionCallbacksListener callbacks;
    public final ConnectionFailureListener failureListener;
    public final int minVersion;
    public boolean connecting;
    public boolean connected;

    public ConnectionClient(Context context, Looper looper, ConnectionCallbacksListener callbacks, ConnectionFailureListener failureListener, int minVersion) {
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
        this.minVersion = minVersion;
    }

    public final void connect() {
        failureListener.onConnectionFailed(new ConnectionResult(1));
    }

    public final GmsServiceProxy getService() {
        if (!connected) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return new GmsServiceProxy();
    }

    public final boolean isConnecting() {
        return connecting;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void disconnect() {
        connecting = false;
        connected = false;
    }
}
