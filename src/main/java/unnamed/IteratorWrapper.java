/*
 * Read-only iterator that forwards hasNext and next to a wrapped iterator. The iterator comes
 * either directly with an IteratorSource or from a CollectionView's items.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class IteratorWrapper extends UnmodifiableIterator {
    public final Iterator iterator;
    public final Object source;
    /**
     * Set to 0 by the iterator-and-source constructor and to 1 by the CollectionView one.
     */
    public final int kind;

    public IteratorWrapper(Iterator iterator, IteratorSource source) {
        super();
        kind = 0;
        this.iterator = iterator;
        this.source = source;
    }

    public IteratorWrapper(CollectionView view) {
        super();
        kind = 1;
        this.source = view;
        this.iterator = view.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    /** The next item of the wrapped iterator; removing through this view is not supported. */
    @Override
    public final Object next() {
        return this.iterator.next();
    }
}
