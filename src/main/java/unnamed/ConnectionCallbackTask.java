/*
 * Serves as a base for a one-shot result delivered to a service client: subclasses supply onResult
 * and isValid, and deliverResult turns the stored error code into a ConnectionResult. A code of 0
 * reports something only when isValid returns false, using code 8; a nonzero code is reported as
 * is, with any "pendingIntent" parcelable from extras attached. Before either failure is reported,
 * the client is set to state 1.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionCallbackTask {
    public final ServiceClient client;
    public final ServiceClient clientRef;
    public final int errorCode;
    public final Bundle extras;
    public boolean delivered;
    /**
     * Starts as Boolean.TRUE; clear sets it to null while holding this object's lock.
     */
    public Object listener;

    public ConnectionCallbackTask(ServiceClient serviceClient, int errorCode, Bundle extras) {
        this.client = serviceClient;
        this.clientRef = serviceClient;
        this.listener = Boolean.TRUE;
        this.delivered = false;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public abstract void onResult(ConnectionResult connectionResult);

    public abstract boolean isValid();

    public final void deliverResult() {
        int code = this.errorCode;
        if (code == 0) {
            if (!this.isValid()) {
                this.client.setState(1, null);
                this.onResult(new ConnectionResult(8, null));
            }
        } else {
            this.client.setState(1, null);
            Bundle bundle = this.extras;
            this.onResult(new ConnectionResult(code, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
        }
    }

    public final void clear() {
        synchronized (this) {
            this.listener = null;
        }
    }

    /**
     * Clears the listener first, then removes this task from the client's callbacks list while
     * holding that list's lock.
     */
    public final void unregister() {
        this.clear();
        synchronized (this.clientRef.callbacks) {
            this.clientRef.callbacks.remove(this);
        }
    }
}
