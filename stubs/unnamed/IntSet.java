// Stand-in for the set of changed table ids collected by DispatchRunnable kind 6; finish makes it read-only.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class IntSet extends AbstractSet<Integer> {
    public final HashSet<Integer> elements = new HashSet<>();
    public boolean finished;

    @Override
    public boolean add(Integer value) {
        if (finished) {
            throw new UnsupportedOperationException();
        }
        return elements.add(value);
    }

    public final void finish() {
        finished = true;
    }

    @Override
    public Iterator<Integer> iterator() {
        return Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
