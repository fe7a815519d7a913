// Stand-in for ExoPlayer's NetworkTypeObserver: its state and listeners (ReceiverDispatcher kinds 4 and 9).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current network type (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular of
 * unknown generation, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA) and tells its listeners when it
 * changes. ReceiverDispatcher kinds 4 and 9 work it out from connectivity broadcasts.
 */
public final class NetworkTypeObserver {
    /** Told the new network type. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public int networkType;

    public static void updateNetworkType(int networkType, NetworkTypeObserver observer) {
        synchronized (observer) {
            if (observer.networkType == networkType) {
                return;
            }
            observer.networkType = networkType;
        }
        for (Object listener : observer.listeners) {
            ((Listener) listener).onNetworkTypeChanged(networkType);
        }
    }
}
