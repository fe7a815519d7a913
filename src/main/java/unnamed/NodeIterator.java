/*
 * Iterates a WeakLinkedMap's linked entries from head onward and stays valid when the current
 * entry is removed. As a RemovalListener it steps back to the previous entry on removal. The next
 * call to next() then continues from there, or restarts at head when no previous entry exists.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalListener implements Iterator {
    public LinkedEntry current;
    public final WeakLinkedMap list;
    /**
     * True until the first next(); while set, iteration restarts from the map's head.
     */
    public boolean first;

    public NodeIterator(WeakLinkedMap weakLinkedMap) {
        this.list = weakLinkedMap;
        first = true;
    }

    @Override
    public final void onNodeRemoved(LinkedEntry removed) {
        LinkedEntry currentEntry = this.current;
        if (removed == currentEntry) {
            this.current = currentEntry.previous;
            // Removing the head entry leaves no previous entry, so the iterator resets to start
            // again at the new head.
            first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (first) {
            return list.head != null;
        }
        LinkedEntry entry = this.current;
        // After the start, more remain only while the current entry has a successor.
        return (entry == null || entry.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        if (first) {
            first = false;
            this.current = list.head;
        } else {
            LinkedEntry entry = this.current;
            this.current = entry != null ? entry.next : null;
        }
        // Returns the entry itself, which is null when next() is called past the end.
        return this.current;
    }
}
