// Stand-in for a media library's read-only iterator (RequestConfig).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands out items in order, throwing NoSuchElementException once exhausted.
 */
public final class ReadOnlyIterator implements Iterator<Object> {
    public final Object[] items;
    public int index;

    public ReadOnlyIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[index++];
    }
}
