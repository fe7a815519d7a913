// Stand-in for Guava's AbstractMultimap: what its value and entry views call on the multimap.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractKeyValueMultimap implements KeyValueMultimap {
    public abstract void clear();

    public abstract Map asMap();

    public abstract boolean containsValue(Object value);

    public abstract boolean remove(Object key, Object value);

    public abstract Iterator valueIterator();

    public abstract Iterator entryIterator();
}
