package unnamed;

/**
 * Re-checks what it watches when told (ReceiverDispatcher kind 7).
 */
public interface VisibilityMonitor {
    void refresh();
}
