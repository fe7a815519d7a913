// Stand-in for Glide's RequestManager connectivity listener (ReceiverDispatcher kind 2).
package unnamed;

/**
 * What a ConnectivityMonitor restarts when the device comes back online: the request tracker of a
 * request manager, locked on the manager.
 */
public final class ConnectivityListener {
    public final Object requestManager;
    public final Object requestTracker;

    public ConnectivityListener(Object requestManager, Object requestTracker) {
        this.requestManager = requestManager;
        this.requestTracker = requestTracker;
    }
}
