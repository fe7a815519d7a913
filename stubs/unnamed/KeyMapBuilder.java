// Stand-in for Guava's multimap builder step that picks the map holding the keys.
package unnamed;

import java.util.Map;

public abstract class KeyMapBuilder {
    public final int kind;

    public KeyMapBuilder(int kind) {
        this.kind = kind;
    }

    /** A new empty map for the keys. */
    public abstract Map getCache();
}
