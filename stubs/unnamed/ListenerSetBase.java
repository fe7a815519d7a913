// Stand-in for the ads SDK's listener set: holds the listeners and hands each one a call.
package unnamed;

import java.util.Set;

public abstract class ListenerSetBase {
    public final Set listeners;

    public ListenerSetBase(Set listeners) {
        this.listeners = listeners;
    }

    /** Hands the call to every listener of the set, in the set's order. */
    public final synchronized void dispatch(ListenerCall call) {
        for (Object listener : this.listeners) {
            call.invoke(listener);
        }
    }
}
