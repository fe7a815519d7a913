// Stand-in for a library's callback told of a broadcast (unidentified; ReceiverDispatcher kind 0).
package unnamed;

/**
 * Told that the broadcast it registered for arrived (ReceiverDispatcher kind 0).
 */
public interface BroadcastCallback {
    void onBroadcastReceived();
}
