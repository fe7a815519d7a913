// Stand-in for the ads SDK's monitor re-checked on a broadcast (ReceiverDispatcher kind 7).
package unnamed;

/**
 * Re-checks what it watches when told (ReceiverDispatcher kind 7).
 */
public interface VisibilityMonitor {
    void refresh();
}
