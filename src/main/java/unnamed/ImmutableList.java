/*
 * Abstract base for read-only random-access lists whose search, equality, hashing and bulk copy
 * are all computed from size() and get(int). The static factories gather or copy elements into a
 * fresh array and pass it to createWithArray, which returns one shared instance whenever the count
 * is zero. The index-based List mutators throw UnsupportedOperationException. Every iterator,
 * including the one equals uses, comes from listIterator(int), which hands out the shared
 * emptyIterator for an empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * A single iterator over the shared empty instance, returned by listIterator(int) for every
     * empty list instead of allocating a new one.
     */
    public static final ListHolder emptyIterator = new ListHolder(0, EmptyList.INSTANCE);


    public static ImmutableListBuilder builderWithExpectedSize(int i) {
        Preconditions.checkNonNegative(i, "expectedSize");
        return new ImmutableListBuilder(i, 0);
    }

    /**
     * A count of zero returns the shared instance and ignores the array. Every caller in this
     * class passes an array it built itself, cloned, or got from toArray.
     */
    public static EmptyList createWithArray(int i, Object[] objArr) {
        return i == 0 ? EmptyList.INSTANCE : new EmptyList(i, objArr);
    }

    /**
     * An immutable input is reused through asImmutableList(). Any other collection is snapshotted
     * with toArray(), so later changes to the source do not affect the result.
     */
    public static ImmutableList copyOf(Collection collection) {
        if (collection instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            // A partial view is copied into a new array of exactly its own length rather than
            // returned as is.
            if (asImmutableList.isPartialView()) {
                Object[] array = asImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                asImmutableList = createWithArray(array.length, array);
            }
            return asImmutableList;
        }
        Object[] array = collection.toArray();
        FileUtils.requireNonNullElements(array.length, array);
        return createWithArray(array.length, array);
    }

    public static EmptyList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return EmptyList.INSTANCE;
        }
        // The caller's array is cloned first, so writing to it afterwards cannot alter the
        // returned list.
        Object[] objArrClone = (Object[]) objArr.clone();
        FileUtils.requireNonNullElements(objArrClone.length, objArrClone);
        return createWithArray(objArrClone.length, objArrClone);
    }

    public static EmptyList of() {
        return EmptyList.INSTANCE;
    }

    public static EmptyList of(Object obj) {
        Object[] objArr = {obj};
        FileUtils.requireNonNullElements(1, objArr);
        return createWithArray(1, objArr);
    }

    public static EmptyList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        FileUtils.requireNonNullElements(2, objArr);
        return createWithArray(2, objArr);
    }

    public static EmptyList of(Object obj, Object obj2, Object obj3) {
        Object[] objArr = {obj, obj2, obj3};
        FileUtils.requireNonNullElements(3, objArr);
        return createWithArray(3, objArr);
    }

    public static EmptyList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        FileUtils.requireNonNullElements(5, objArr);
        return createWithArray(5, objArr);
    }

    /**
     * The first twelve arguments fill slots 0–11 and the varargs are copied in after them. For
     * example, 14 arguments give a 14-slot array with the last two taken from objArr.
     */
    public static EmptyList of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object... objArr) {
        Object[] objArr2 = new Object[objArr.length + 12];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        objArr2[6] = obj7;
        objArr2[7] = obj8;
        objArr2[8] = obj9;
        objArr2[9] = obj10;
        objArr2[10] = obj11;
        objArr2[11] = obj12;
        System.arraycopy(objArr, 0, objArr2, 12, objArr.length);
        FileUtils.requireNonNullElements(objArr2.length, objArr2);
        return createWithArray(objArr2.length, objArr2);
    }

    @Override
    public int copyIntoArray(int i, Object[] objArr) {
        int i2 = 0;
        for (int size = size(); i2 < size; size = size) {
            objArr[i + i2] = get(i2);
            i2++;
        }
        return i + i2;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // Because indexOf returns -1 for null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // When the other list is RandomAccess, it is compared by index so neither side needs an
        // iterator.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!TextParams.equalsNullable(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // Otherwise both lists are walked in step. The result is true only if the other iterator
        // is also exhausted when this one ends.
        IndexedIterator it = listIterator(0);
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !TextParams.equalsNullable(it.next(), it2.next())) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        LocalBroadcaster.checkFromToIndex(i, i2, size());
        int i3 = i2 - i;
        return i3 == size() ? this : i3 == 0 ? EmptyList.INSTANCE : new ImmutableSubList(this, i, i3);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final ListHolder listIterator(int i) {
        LocalBroadcaster.checkPositionIndex(i, size());
        return isEmpty() ? emptyIterator : new ListHolder(i, this);
    }
}
