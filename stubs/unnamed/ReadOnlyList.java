// Stand-in for a media library's immutable list (RequestConfig): a copy of a source's items.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * copyOf returns a ReadOnlyList source as is, else copies its items in order.
 */
public final class ReadOnlyList extends ListSource {
    public static final ReadOnlyIterator EMPTY_ITERATOR = new ReadOnlyIterator(new Object[0]);
    public final Object[] items;

    public ReadOnlyList(Object[] items) {
        this.items = items;
    }

    public static ReadOnlyList copyOf(ListSource source) {
        if (source instanceof ReadOnlyList) {
            return (ReadOnlyList) source;
        }
        ArrayList<Object> copy = new ArrayList<>();
        for (Object item : source) {
            copy.add(item);
        }
        return new ReadOnlyList(copy.toArray());
    }

    @Override
    public Iterator<Object> iterator() {
        return new ReadOnlyIterator(items);
    }
}
