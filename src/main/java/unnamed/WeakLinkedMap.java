/*
 * Keeps key-value entries in a doubly linked chain from head to tail, with w pointing forward and
 * x pointing back, and counts them in size. Each iterator it hands out is registered in a
 * WeakHashMap, so removeEntry can tell every live iterator about a removed entry, while iterators
 * no longer referenced drop out of the map. equals, hashCode and toString walk the entries through
 * such iterators in chain order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakLinkedMap implements Iterable
{
    public qv1 head;
    public final WeakHashMap listeners;
    public int size;
    public qv1 tail;

    public WeakLinkedMap() {
        this.listeners = new WeakHashMap();
        this.size = 0;
    }

    /**
     * Linear scan from head that calls equals on each entry's key u, so entry keys must not be
     * null; returns null when nothing matches.
     */
    public qv1 findEntry(final Object o) {
        for (qv1 qv1 = this.head; qv1 != null; qv1 = qv1.w) {
            if (qv1.u.equals(o)) {
                return qv1;
            }
        }
        return null;
    }

    public Object removeEntry(final Object v) {
        final qv1 findEntry = this.findEntry(v);
        if (findEntry == null) {
            return null;
        }
        --this.size;
        // Listeners are told about the entry while its w and x links are still set.
        if (!this.listeners.isEmpty()) {
            final Iterator<tv1> iterator = (Iterator<tv1>)this.listeners.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().a(findEntry);
            }
        }
        // Unlinking patches both neighbours and moves head or tail when the entry sits at an end:
        // removing B from A, B, C links A forward to C and C back to A.
        final qv1 x = findEntry.x;
        if (x != null) {
            x.w = findEntry.w;
        }
        else {
            this.head = findEntry.w;
        }
        final qv1 w = findEntry.w;
        if (w != null) {
            w.x = x;
        }
        else {
            this.tail = x;
        }
        findEntry.w = null;
        findEntry.x = null;
        return findEntry.v;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeakLinkedMap)) {
            return false;
        }
        final WeakLinkedMap weakLinkedMap = (WeakLinkedMap)o;
        if (this.size != weakLinkedMap.size) {
            return false;
        }
        final Iterator iterator = this.iterator();
        final Iterator iterator2 = weakLinkedMap.iterator();
        // Entries are compared pairwise in chain order, so the same entries in a different order
        // make the maps unequal.
        while (((ObserverIterator)iterator).hasNext() && ((ObserverIterator)iterator2).hasNext()) {
            final Map.Entry entry = (Map.Entry)((ObserverIterator)iterator).next();
            final Object next = ((ObserverIterator)iterator2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !((ObserverIterator)iterator).hasNext() && !((ObserverIterator)iterator2).hasNext();
    }

    @Override
    public final int hashCode() {
        final Iterator iterator = this.iterator();
        int n;
        for (n = 0; ((ObserverIterator)iterator).hasNext(); n += ((Map.Entry)((ObserverIterator)iterator).next()).hashCode()) {}
        return n;
    }

    @Override
    public final Iterator iterator() {
        final pv1 e = new pv1(this.head, this.tail, 0);
        this.listeners.put(e, false);
        return (Iterator)e;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final Iterator iterator = this.iterator();
        while (((ObserverIterator)iterator).hasNext()) {
            sb.append(((Map.Entry)((ObserverIterator)iterator).next()).toString());
            if (((ObserverIterator)iterator).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
