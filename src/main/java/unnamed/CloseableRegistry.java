/*
 * Keeps CloseCallback objects under a lock. closeAll marks the registry closed, calls onClose on
 * each callback in list order, then empties the list.
 */
package unnamed;

import java.util.ArrayList;

public final class CloseableRegistry {
    public final Object lock = new Object();
    public final ArrayList callbacks = new ArrayList<>();
    public boolean closed;

    public CloseableRegistry(CloseHandler handler, CloseableSource closeable) {
    }

    public final void closeAll() {
        synchronized (lock) {
            closed = true;
            ArrayList logProxyList = callbacks;
            // Each element must be a CloseCallback or the cast throws.
            for (Object logProxy : logProxyList) {
                ((CloseCallback) logProxy).onClose();
            }
            // Clearing means a second closeAll runs no callbacks.
            logProxyList.clear();
        }
    }
}
