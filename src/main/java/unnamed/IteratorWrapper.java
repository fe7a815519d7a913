package unnamed;

import java.util.Iterator;

public final class IteratorWrapper extends ReadOnlyIterator {
    public final Iterator iterator;
    public final Object source;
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
}
