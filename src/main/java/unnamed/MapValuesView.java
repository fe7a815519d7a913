/*
 * Immutable set view backed by an ImmutableMap and a prebuilt value list. Iteration, copying and
 * asList all go to the list, while contains and size go to the map.
 */
package unnamed;

public final class MapValuesView extends BaseImmutableSet {
    public final transient ImmutableMap map;
    public final transient BaseImmutableList valueList;

    public MapValuesView(ImmutableMap immutableMap, RegularValueList valueList) {
        this.map = immutableMap;
        this.valueList = valueList;
    }

    @Override
    public final BaseImmutableList asList() {
        return this.valueList;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.valueList.copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // Tests the argument as a map key and is true when map.get returns non-null.
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        // True because the contents live in the backing map and list rather than in this object.
        return true;
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return this.valueList.listIterator(0);
    }

    @Override
    public final int size() {
        // Casts the map to RegularMap, so only such a map may be passed in.
        return ((RegularMap) this.map).entryCount;
    }
}
