// Stand-in for the invalidation tracker of a database library (DispatchRunnable kind 6 refreshes it).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RoomInvalidationHelper {
    public RoomDatabaseHandle database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * The observers, as entries observer key to InvalidationObserver.
     */
    public final Set observers = new LinkedHashMap<Object, InvalidationObserver>().entrySet();
    public SupportStatement cleanupStatement;

    public abstract boolean ensureInitialized();
}
