// Stand-in for Guava's key iterator over a multimap's map entries: remove drops the key's values
// and keeps the owner's total in step.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final MultimapKeySet keySet;
    public final Iterator entries;
    public final int kind;
    public Map.Entry current;

    public KeyIterator(MultimapKeySet keySet, Iterator entries, int kind) {
        this.keySet = keySet;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        this.current = (Map.Entry) this.entries.next();
        return this.current.getKey();
    }

    @Override
    public final void remove() {
        if (this.current == null) {
            throw new IllegalStateException("no entry to remove");
        }
        Collection values = (Collection) this.current.getValue();
        this.entries.remove();
        this.keySet.owner.totalSize -= values.size();
        values.clear();
        this.current = null;
    }
}
