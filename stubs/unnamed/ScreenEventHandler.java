// Stand-in for the ads SDK's handler of a screen event code (ReceiverDispatcher kind 8).
package unnamed;

/**
 * Receives a screen event code (ReceiverDispatcher kind 8 sends 3).
 */
public interface ScreenEventHandler {
    void onEvent(int event);
}
