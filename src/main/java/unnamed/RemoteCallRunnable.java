/*
 * Runs one remote listener call chosen by type: 0 calls transact with code 1 on the ad listener
 * proxy, and any other value does the same on the event listener proxy. Each call runs only when
 * the owner's matching listener field is non-null, and a RemoteException is logged as a warning
 * instead of being thrown.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public final class RemoteCallRunnable implements SimpleTask {
    public final int type;
    public final IInterface service;
    public final AdCallbackOwner owner;

    public RemoteCallRunnable(AdCallbackOwner owner, IInterface service, int type) {
        this.type = type;
        this.service = service;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // For type 0, owner must be an AdCallbackHost, and for other types an AdEventHost,
                // or the cast fails.
                if (((AdCallbackHost) this.owner).adListener != null) {
                    try {
                        ((RemoteAdListenerProxy) ((RemoteAdListener) this.service)).transact(((RemoteAdListenerProxy) ((RemoteAdListener) this.service)).obtainParcel(), 1);
                    } catch (RemoteException e) {
                        AdLogger.logWarning("#007 Could not call remote method.", e);
                    }
                }
                return;
            default:
                if (((AdEventHost) this.owner).eventListener != null) {
                    try {
                        ((RemoteEventListenerProxy) ((RemoteEventListener) this.service)).transact(((RemoteEventListenerProxy) ((RemoteEventListener) this.service)).obtainParcel(), 1);
                    } catch (RemoteException e) {
                        AdLogger.logWarning("#007 Could not call remote method.", e);
                    }
                }
                return;
        }
    }
}
