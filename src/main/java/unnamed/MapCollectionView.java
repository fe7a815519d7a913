/*
 * Collection view backed by a multimap that shows values when viewType is 0 and key-value entries
 * otherwise. Every query and change is forwarded to the map, so the view holds no data of its own
 * and reflects later changes to the map. contains, iterator and remove switch on viewType, while
 * clear and size go to the map for both types.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Collection view over a multimap; view type 1 views its entries. */
public class MapCollectionView extends AbstractCollection {
    public final int viewType;
    public final AbstractKeyValueMultimap map;

    public MapCollectionView(AbstractKeyValueMultimap map, int viewType) {
        this.viewType = viewType;
        this.map = map;
    }

    public final void clearDelegate() {
        this.map.clear();
    }

    public final boolean containsEntry(Object obj) {
        boolean isEntry = obj instanceof Map.Entry;
        if (!isEntry) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Looks up the key's collection in asMap; a missing key or a value not in that collection
        // both give false.
        Collection collection = (Collection) this.map.asMap().get(key);
        if (collection == null || !collection.contains(value)) {
            return false;
        }
        return true;
    }

    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                this.map.clear();
                return;
            default:
                clearDelegate();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.viewType) {
            case 0:
                return this.map.containsValue(obj);
            default:
                return containsEntry(obj);
        }
    }

    public final boolean removeEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Removes only that exact key-value pair and leaves the key's other values in place.
            return this.map.remove(key, value);
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        int type = this.viewType;
        AbstractKeyValueMultimap map = this.map;
        switch (type) {
            case 0:
                return map.valueIterator();
            default:
                return map.entryIterator();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.viewType) {
            case 1:
                return removeEntry(obj);
            default:
                // Value views use AbstractCollection.remove, which walks iterator() and removes
                // the first equal value through it.
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        int type = this.viewType;
        KeyValueMultimap map = this.map;
        switch (type) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }
}
