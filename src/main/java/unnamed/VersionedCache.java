/*
 * Holds a single shared set of int-to-int maps keyed by version number. Lookups read only the map
 * for the version in mValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class VersionedCache {
    public static volatile VersionedCache sCache;
    public static final Object sLock = new Object();
    public final HashMap mCache = new HashMap();
    public final HashMap mSecondaryCache;
    public final AtomicInteger mValue;

    public VersionedCache() {
        new HashMap();
        this.mSecondaryCache = new HashMap();
        this.mValue = new AtomicInteger(0);
        new AtomicInteger(0);
        // Versions 0 and 1 each start with an empty map, so a lookup at the starting version 0
        // finds a map but no keys.
        for (int i = 0; i < 2; i++) {
            this.mCache.put(Integer.valueOf(i), new HashMap());
        }
        new HashMap();
    }

    public static VersionedCache getInstance() {
        VersionedCache instance;
        // The lock ensures only one instance is created when threads race, and the volatile field
        // makes it visible to them.
        synchronized (sLock) {
            if (sCache == null) {
                sCache = new VersionedCache();
            }
            instance = sCache;
        }
        return instance;
    }

    // Looks the key up in the map for the current version; -1 when absent.
    public final int lookup(int i) {
        int i2 = this.mValue.get();
        // A version with no map, such as 2, also returns -1.
        if (this.mCache.containsKey(Integer.valueOf(i2))) {
            Map map = (Map) this.mCache.get(Integer.valueOf(i2));
            if (map.containsKey(Integer.valueOf(i))) {
                return ((Integer) map.get(Integer.valueOf(i))).intValue();
            }
        }
        return -1;
    }
}
