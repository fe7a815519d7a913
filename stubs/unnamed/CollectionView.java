// Stand-in for a collection library's view over a backing collection (IteratorWrapper): iterating
// the view walks the backing items.
package unnamed;

import java.util.Collection;

public final class CollectionView {
    public final Collection items;

    public CollectionView(Collection items) {
        this.items = items;
    }
}
