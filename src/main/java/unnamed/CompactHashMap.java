/*
 * Implements a compact hash map that keeps keys and values in dense parallel arrays in insertion
 * order. A small bucket table holds the 1-based index of each chain's head, and each hashes slot
 * packs the entry's upper hash bits with the link to the next entry. put allocates everything
 * lazily, appends entries and grows the table. Removal fills the hole by moving the last entry
 * into it. When a chain grows too long, every entry moves to a LinkedHashMap that replaces the
 * table, and from then on each operation goes through getDelegate. The entry, key and value views
 * are created once and cached.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * removeHelper returns this object when the key is absent, so that a stored null value can be
     * told apart from no mapping.
     */
    public static final Object NOT_FOUND = new Object();
    /**
     * This is null until the first put. After that it holds a byte[], short[] or int[] of bucket
     * heads made by HashTables.createTable, or a Map once the entries have moved to a delegate.
     */
    public transient Object table;
    /**
     * For each entry, this slot stores the hash bits above the mask together with the 1-based
     * index of the next entry in its chain in the bits under the mask. A value of 0 in those low
     * bits ends the chain.
     */
    public transient int[] hashes;
    /**
     * Keys and values are dense and follow insertion order, except where a removal moved the last
     * entry into a hole. Slots from size onward are null.
     */
    public transient Object[] keys;
    public transient Object[] values;
    public transient int size;
    // Low 5 bits hold log2 of the table size, the upper bits count modifications in steps of 32.
    public transient int modCount = Math.min(Math.max(8, 1), 1073741823);

    public transient MapViewSet entrySetView;
    public transient MapViewSet keySetView;
    public transient MapValuesView valuesView;

    /**
     * These getters throw NullPointerException before the first put and after the switch to a
     * delegate, so callers check isUninitialized or getDelegate first.
     */
    public final int[] getHashes() {
        int[] hashes = this.hashes;
        Objects.requireNonNull(hashes);
        return hashes;
    }

    public final Object[] getKeys() {
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        return keys;
    }

    public final Object[] getValues() {
        Object[] values = this.values;
        Objects.requireNonNull(values);
        return values;
    }

    @Override
    public final void clear() {
        // There is nothing to clear before the first put. At that point modCount still holds the
        // expected size and must not be bumped.
        if (isUninitialized()) {
            return;
        }
        this.modCount += 32;
        Map delegate = getDelegate();
        if (delegate != null) {
            // After a delegate is cleared, the table is dropped. modCount then becomes an expected
            // size again (at least 3), and the next put allocates fresh arrays of that length.
            this.modCount = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            this.table = null;
            this.size = 0;
            return;
        }
        // Only slots below size are occupied, so only those are reset. Every bucket head is zeroed
        // so that each chain starts empty.
        Arrays.fill(getKeys(), 0, this.size, null);
        Arrays.fill(getValues(), 0, this.size, null);
        Object currentTable = this.table;
        Objects.requireNonNull(currentTable);
        if (currentTable instanceof byte[]) {
            Arrays.fill((byte[]) currentTable, (byte) 0);
        } else if (currentTable instanceof short[]) {
            Arrays.fill((short[]) currentTable, (short) 0);
        } else {
            Arrays.fill((int[]) currentTable, 0);
        }
        Arrays.fill(getHashes(), 0, this.size, 0);
        this.size = 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = getDelegate();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsValue(value);
        }
        // This is a linear scan over the dense value array, because hashing cannot help find a
        // value.
        for (int i = 0; i < this.size; i++) {
            if (ObjectUtils.equal(value, getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    public final Map getDelegate() {
        Object currentTable = this.table;
        if (currentTable instanceof Map) {
            return (Map) currentTable;
        }
        return null;
    }

    /**
     * Fills the hole at dstIndex with the last entry and repoints whichever link referred to that
     * entry. For example, with size 5, removing index 1 copies entry 4 into index 1. The code then
     * finds, in the moved key's bucket, either a head or a chain link equal to 5 and rewrites it
     * to 2.
     */
    public final void moveLastEntry(int dstIndex, int mask) {
        Object currentTable = this.table;
        Objects.requireNonNull(currentTable);
        int[] hashes = getHashes();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int size = size();
        int srcIndex = size - 1;
        // The freed slot is already the last one, so it only needs clearing and no link has to
        // change.
        if (dstIndex >= srcIndex) {
            keys[dstIndex] = null;
            values[dstIndex] = null;
            hashes[dstIndex] = 0;
            return;
        }
        Object movedKey = keys[srcIndex];
        keys[dstIndex] = movedKey;
        values[dstIndex] = values[srcIndex];
        keys[srcIndex] = null;
        values[srcIndex] = null;
        hashes[dstIndex] = hashes[srcIndex];
        hashes[srcIndex] = 0;
        int bucket = FileUtils.smearedHash(movedKey) & mask;
        int next = HashTables.tableGet(bucket, currentTable);
        int srcNext = srcIndex + 1;
        if (next == srcNext) {
            HashTables.tableSet(bucket, dstIndex + 1, currentTable);
            return;
        }
        // Walks the chain from the bucket head until it reaches the predecessor of the moved
        // entry. Only that predecessor's low link bits are replaced, and its stored hash prefix is
        // kept.
        while (true) {
            int entryIndex = next - 1;
            int entry = hashes[entryIndex];
            int nextInChain = entry & mask;
            if (nextInChain == srcNext) {
                hashes[entryIndex] = (entry & (~mask)) | (mask & (dstIndex + 1));
                return;
            }
            next = nextInChain;
        }
    }

    @Override
    public final Set entrySet() {
        MapViewSet created;
        // The view is created on the first call and cached, so later calls return the same object.
        MapViewSet existing = this.entrySetView;
        if (existing == null) {
            created = new MapViewSet(this, 0);
            this.entrySetView = created;
        } else {
            created = null;
        }
        return existing == null ? created : existing;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final int hashMask() {
        // The table size is 1 shifted left by the low five bits, so a stored 4 gives a 16-slot
        // table and a mask of 15.
        return (1 << (this.modCount & 31)) - 1;
    }

    @Override
    public final Object get(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.get(key);
        }
        int indexOf = indexOf(key);
        if (indexOf == -1) {
            return null;
        }
        return getValues()[indexOf];
    }

    /**
     * Follows the chain from the bucket head and returns the matching array index, or -1 when the
     * key is absent or nothing has been put yet. Callers handle the delegate case first.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = FileUtils.smearedHash(key);
        int hashMask = hashMask();
        Object currentTable = this.table;
        Objects.requireNonNull(currentTable);
        int next = HashTables.tableGet(hash & hashMask, currentTable);
        if (next == 0) {
            return -1;
        }
        // Each hashes slot keeps only the bits above the mask, so those bits are compared first,
        // and equals runs only for entries whose prefix matches.
        int hashPrefixMask = ~hashMask;
        int hashPrefix = hash & hashPrefixMask;
        do {
            int entryIndex = next - 1;
            int entry = getHashes()[entryIndex];
            if ((entry & hashPrefixMask) == hashPrefix && ObjectUtils.equal(key, getKeys()[entryIndex])) {
                return entryIndex;
            }
            next = entry & hashMask;
        } while (next != 0);
        return -1;
    }

    /**
     * Builds a new bucket table of newCapacity slots and relinks every entry into it. Each full
     * hash is rebuilt from the stored prefix and the old bucket number. For example, with old mask
     * 3, bucket 2 and prefix 0x14, the hash is 0x16, which lands in bucket 6 of a 16-slot table
     * with stored prefix 0x10. The head for the entry about to be written at dstIndex is set
     * first, as dstIndex+1.
     */
    public final int resizeEntries(int oldHashMask, int newCapacity, int targetHash, int dstIndex) {
        int newMask = newCapacity - 1;
        Object newTable = HashTables.createTable(newCapacity);
        if (dstIndex != 0) {
            HashTables.tableSet(targetHash & newMask, dstIndex + 1, newTable);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] hashes = getHashes();
        for (int bucket = 0; bucket <= oldHashMask; bucket++) {
            int next = HashTables.tableGet(bucket, oldTable);
            while (next != 0) {
                int entryIndex = next - 1;
                int entry = hashes[entryIndex];
                int hash = (entry & (~oldHashMask)) | bucket;
                int newBucket = hash & newMask;
                int newNext = HashTables.tableGet(newBucket, newTable);
                HashTables.tableSet(newBucket, next, newTable);
                // Prepends the entry: its link takes the new bucket's current head and the head
                // points to it, while its prefix keeps only the bits above the new mask.
                hashes[entryIndex] = ((~newMask) & hash) | (newNext & newMask);
                next = entry & oldHashMask;
            }
        }
        this.table = newTable;
        // Stores log2 of the new capacity in the low five bits and keeps the modification count
        // above them. For example, mask 15 gives 4.
        this.modCount = ((32 - Integer.numberOfLeadingZeros(newMask)) & 31) | (this.modCount & (-32));
        return newMask;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Object removeHelper(Object key) {
        if (isUninitialized()) {
            return NOT_FOUND;
        }
        int hashMask = hashMask();
        Object currentTable = this.table;
        Objects.requireNonNull(currentTable);
        // The index returned here, or -1 for a missing key, is the slot that moveLastEntry then
        // refills.
        int index = HashTables.removeEntry(key, null, hashMask, currentTable, getHashes(), getKeys(), null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object removedValue = getValues()[index];
        moveLastEntry(index, hashMask);
        this.size--;
        // Adding 32 raises the modification count by one without touching the low five bits that
        // encode the table size.
        this.modCount += 32;
        return removedValue;
    }

    @Override
    public final Set keySet() {
        MapViewSet created;
        MapViewSet existing = this.keySetView;
        if (existing == null) {
            created = new MapViewSet(this, 1);
            this.keySetView = created;
        } else {
            created = null;
        }
        return existing == null ? created : existing;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            boolean isUninitialized = isUninitialized();
            HashTables.checkState("Arrays already allocated", isUninitialized);
            // The expected size held in modCount becomes the initial array length, and the table
            // takes the next power of two above it, at least 4. For example, the default 8 gives
            // max 9 and highestOneBit 8, which doubles to 16, so the map gets a 16-slot table and
            // arrays of 8.
            int expectedSize = this.modCount;
            int max = Math.max(expectedSize + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            while (max > ((int) (highestOneBit * 1.0d))) {
                highestOneBit += highestOneBit;
                // Doubling past the int range wraps to a non-positive value, so the table size is
                // capped at 2^30.
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                    break;
                }
            }
            int tableSize = Math.max(4, highestOneBit);
            this.table = HashTables.createTable(tableSize);
            this.modCount = ((32 - Integer.numberOfLeadingZeros(tableSize - 1)) & 31) | (this.modCount & (-32));
            this.hashes = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] hashes = getHashes();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int newEntryIndex = this.size;
        int newSize = newEntryIndex + 1;
        int hash = FileUtils.smearedHash(key);
        int hashMask = hashMask();
        int bucket = hash & hashMask;
        Object currentTable = this.table;
        Objects.requireNonNull(currentTable);
        int next = HashTables.tableGet(bucket, currentTable);
        // For an empty bucket, the new entry becomes its head, stored 1-based. If the table must
        // grow, resizeEntries places the entry instead.
        if (next == 0) {
            if (newSize > hashMask) {
                // The table grows fourfold while the mask is below 32 and twofold after that. For
                // example, mask 15 gives a 64-slot table.
                hashMask = resizeEntries(hashMask, (hashMask < 32 ? 4 : 2) * (hashMask + 1), hash, newEntryIndex);
            } else {
                Object tableToUpdate = this.table;
                Objects.requireNonNull(tableToUpdate);
                HashTables.tableSet(bucket, newSize, tableToUpdate);
            }
        } else {
            int hashPrefixMask = ~hashMask;
            int hashPrefix = hash & hashPrefixMask;
            int chainLength = 0;
            while (true) {
                int entryIndex = next - 1;
                int entry = hashes[entryIndex];
                int entryPrefix = entry & hashPrefixMask;
                // When the key is already present, the value is replaced in place and both size
                // and modCount stay unchanged.
                if (entryPrefix == hashPrefix && ObjectUtils.equal(key, keys[entryIndex])) {
                    Object oldValue = values[entryIndex];
                    values[entryIndex] = value;
                    return oldValue;
                }
                next = entry & hashMask;
                chainLength++;
                if (next == 0) {
                    // A long collision chain moves all entries into a LinkedHashMap delegate.
                    if (chainLength >= 9) {
                        // Copying indices 0 through size-1 keeps insertion order in the delegate.
                        // The arrays are then dropped, so every later call goes through
                        // getDelegate.
                        Map linkedHashMap = new LinkedHashMap(hashMask() + 1, 1.0f);
                        int index = !isEmpty() ? 0 : -1;
                        while (index >= 0) {
                            linkedHashMap.put(getKeys()[index], getValues()[index]);
                            index++;
                            if (index >= this.size) {
                                index = -1;
                            }
                        }
                        this.table = linkedHashMap;
                        this.hashes = null;
                        this.keys = null;
                        this.values = null;
                        this.modCount += 32;
                        return linkedHashMap.put(key, value);
                    }
                    if (newSize > hashMask) {
                        hashMask = resizeEntries(hashMask, (hashMask < 32 ? 4 : 2) * (hashMask + 1), hash, newEntryIndex);
                        break;
                    }
                    // Links the new entry after the chain's last one by overwriting only that
                    // entry's link bits.
                    hashes[entryIndex] = (newSize & hashMask) | entryPrefix;
                    break;
                }
            }
        }
        // The arrays grow separately from the table, by about half. For example, length 8 becomes
        // 13, which is 8 + 4 with the low bit forced on.
        int length = getHashes().length;
        if (newSize > length) {
            int min = Math.min(1073741823, 1 | (Math.max(1, length >>> 1) + length));
            if (min != length) {
                this.hashes = Arrays.copyOf(getHashes(), min);
                this.keys = Arrays.copyOf(getKeys(), min);
                this.values = Arrays.copyOf(getValues(), min);
            }
        }
        // The new entry's link bits are 0 because it always ends its chain.
        int newEntryHash = hash & (~hashMask);
        getHashes()[newEntryIndex] = newEntryHash;
        getKeys()[newEntryIndex] = key;
        getValues()[newEntryIndex] = value;
        this.size = newSize;
        this.modCount += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object removed = removeHelper(key);
        // NOT_FOUND is mapped back to null, so remove returns null both for a missing key and for
        // a stored null value.
        return removed == NOT_FOUND ? null : removed;
    }

    @Override
    public final int size() {
        Map delegate = getDelegate();
        return delegate != null ? delegate.size() : this.size;
    }

    @Override
    public final Collection values() {
        MapValuesView created;
        MapValuesView existing = this.valuesView;
        if (existing == null) {
            created = new MapValuesView(1, this);
            this.valuesView = created;
        } else {
            created = null;
        }
        return existing == null ? created : existing;
    }

    /**
     * Writes the size followed by alternating keys and values. They come from the delegate when
     * one exists, and otherwise from the dense arrays in index order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map delegate = getDelegate();
        if (delegate != null) {
            for (Object e : delegate.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
            return;
        }
        for (int i = 0; i < this.size; i++) {
            stream.writeObject(getKeys()[i]);
            stream.writeObject(getValues()[i]);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int count = stream.readInt();
        // Setting modCount to the count before any put makes the first put allocate arrays of
        // exactly that length (at least 1), so reading n entries needs no array growth.
        this.modCount = Math.min(Math.max(count, 1), 1073741823);
        for (int i = 0; i < count; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }
}
