/*
 * Read-only Map base whose views and queries are built over the entry count and keysAndValues
 * array of ArrayImmutableMap, to which this is cast. Entry, key and value views are created on
 * first use and cached in transient fields. Every mutator throws UnsupportedOperationException.
 * Equality and hashing go through the entry set, so this map compares against any Map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * The cached views are transient, so they are not serialized; after deserialization they are
     * null and the getters rebuild them on first access.
     */
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient KeyValueListView valuesView;

    public static ImmutableMapBuilder builder() {
        return new ImmutableMapBuilder(4);
    }

    @Override
    public final ImmutableSetBase entrySet() {
        EntrySetView entries = this.entrySetView;
        if (entries == null) {
            // Every derived member casts this to ArrayImmutableMap, so any other subclass fails
            // here with ClassCastException.
            ArrayImmutableMap source = (ArrayImmutableMap) this;
            int size = source.entryCount;
            Object[] table = source.keysAndValues;
            entries = this.entrySetView = new EntrySetView(source, table, size);
        }
        return entries;
    }

    @Override
    public final ImmutableCollectionBase values() {
        KeyValueListView valuesCollection = this.valuesView;
        if (valuesCollection == null) {
            ArrayImmutableMap source = (ArrayImmutableMap) this;
            Object[] table = source.keysAndValues;
            int size = source.entryCount;
            // Built over the same array as keySet, with first argument 1 where keySet passes 0.
            valuesCollection = this.valuesView = new KeyValueListView(1, size, table);
        }
        return valuesCollection;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Relies on get returning null for missing keys, so a key is reported present only when
        // its value is non-null.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (object instanceof Map) {
            Map map = (Map) object;
            result = ((Map) this).entrySet().equals(map.entrySet());
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        // A null from get selects the default, so a missing key and a null value look alike.
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        // Hashing the entry set keeps maps with equal entries hashing alike, matching equals.
        return Preconditions.setHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        ArrayImmutableMap source = (ArrayImmutableMap) this;
        return source.entryCount == 0;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = this.keySetView;
        if (keys == null) {
            ArrayImmutableMap source = (ArrayImmutableMap) this;
            KeyValueListView valueCollection = new KeyValueListView(0, source.entryCount, source.keysAndValues);
            keys = this.keySetView = new KeySetView(source, valueCollection);
        }
        return keys;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((ArrayImmutableMap) this).entryCount;
        ImageUtils.checkNonNegative(size, "size");
        // Pre-sizes for about 8 characters per entry, capped at 2^30: 3 entries reserve 24
        // characters. The long arithmetic keeps size * 8 from overflowing int.
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        Iterator iterator = entrySet().iterator();
        // first suppresses the separator before the first entry, giving output such as "{a=1,
        // b=2}".
        boolean first = true;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }
        return builder.append('}').toString();
    }

    @Override
    public abstract Object get(Object obj);
}
