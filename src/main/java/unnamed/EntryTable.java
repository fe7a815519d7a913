/*
 * Holds TableEntry objects in a SparseArray keyed by int, creating each one lazily.
 */
package unnamed;

import android.util.SparseArray;

public final class EntryTable {
    public SparseArray entries;
    public int count;

    /**
     * On the first request for a key this stores a new empty entry, so later calls with that key
     * return the same object.
     */
    public final TableEntry getOrCreateEntry(int i) {
        SparseArray sparseArray = this.entries;
        TableEntry entry = (TableEntry) sparseArray.get(i);
        if (entry == null) {
            entry = new TableEntry();
            sparseArray.put(i, entry);
        }
        return entry;
    }
}
