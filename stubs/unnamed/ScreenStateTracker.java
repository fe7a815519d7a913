// Stand-in for the ads SDK's screen on/off tracker (ReceiverDispatcher kind 10).
package unnamed;

import java.util.ArrayList;

/**
 * Knows whether the screen is off and tells its listeners when that changes (ReceiverDispatcher
 * kind 10).
 */
public final class ScreenStateTracker {
    /** Told whether the screen just went off. */
    public interface Listener {
        void onScreenStateChanged(boolean screenOff);
    }

    public final ArrayList listeners = new ArrayList();
    public boolean screenOff;

    public final void dispatch(boolean screenOff, ArrayList targets) {
        for (Object listener : new ArrayList(targets)) {
            ((Listener) listener).onScreenStateChanged(screenOff);
        }
    }
}
