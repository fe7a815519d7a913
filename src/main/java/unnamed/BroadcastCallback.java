package unnamed;

/**
 * Told that the broadcast it registered for arrived (ReceiverDispatcher kind 0).
 */
public interface BroadcastCallback {
    void onBroadcastReceived();
}
