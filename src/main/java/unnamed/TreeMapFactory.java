/*
 * Supplies sorted maps: each getCache call returns a new, empty TreeMap ordered by the comparator
 * given at construction.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class TreeMapFactory extends KeyMapBuilder {
    public final Comparator comparator;

    public TreeMapFactory(Comparator sortOrder) {
        super(0);
        this.comparator = sortOrder;
    }

    @Override
    public final Map getCache() {
        return new TreeMap(this.comparator);
    }
}
