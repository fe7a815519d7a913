/*
 * A List view over the backing list w held by sv4, which moves the owning MultimapOwner's counter
 * y by each size change made here. Most methods call f() before touching w. add and addAll call
 * e() when the list goes from empty to non-empty, and remove calls g() after removing.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubList extends sv4 implements List
{
    public final MultimapOwner root;

    public SubList(final MultimapOwner root, final Object o, final List list, final sv4 sv4) {
        super(root, o, list, sv4);
        this.root = root;
    }

    @Override
    public final void add(final int n, final Object o) {
        this.f();
        // Emptiness is read before the insert, so e() runs only for the first element.
        final boolean empty = super.w.isEmpty();
        ((List)super.w).add(n, o);
        ++this.root.y;
        if (empty) {
            super.e();
        }
    }

    @Override
    public final boolean addAll(final int n, final Collection collection) {
        // An empty collection returns false without touching w or y.
        if (collection.isEmpty()) {
            return false;
        }
        final int size = this.size();
        boolean b = ((List)super.w).addAll(n, collection);
        if (b) {
            // y grows by the actual change in size: with 2 elements, adding 3 leaves w holding 5
            // and adds 3 to y.
            this.root.y += super.w.size() - size;
            if (size == 0) {
                super.e();
                b = true;
            }
        }
        return b;
    }

    @Override
    public final Object get(final int n) {
        this.f();
        return ((List)super.w).get(n);
    }

    @Override
    public final int indexOf(final Object o) {
        this.f();
        return ((List)super.w).indexOf(o);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        this.f();
        return ((List)super.w).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        this.f();
        return new tv4(this);
    }

    @Override
    public final ListIterator listIterator(final int n) {
        this.f();
        return new tv4(this, n);
    }

    @Override
    public final Object remove(final int n) {
        this.f();
        final Object remove = ((List)super.w).remove(n);
        this.root.y--;
        this.g();
        return remove;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.f();
        return ((List)super.w).set(n, o);
    }

    @Override
    public final List subList(final int n, final int n2) {
        this.f();
        final List subList = ((List)super.w).subList(n, n2);
        sv4 y;
        // The new view's ancestor is this list's own ancestor y, or this list when it has none;
        // the view shares the same root and v.
        if ((y = super.y) == null) {
            y = this;
        }
        final MultimapOwner root = this.root;
        root.getClass();
        List list;
        if (subList instanceof RandomAccess) {
            list = new pv4(root, super.v, subList, y);
        }
        else {
            list = new SubList(root, super.v, subList, y);
        }
        return list;
    }
}
