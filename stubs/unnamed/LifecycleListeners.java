// Stand-in for an image loader's lifecycle listener set (DispatchRunnable kind 9).
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListeners {
    public final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final void addListener(Object listener) {
        listeners.add(listener);
    }
}
