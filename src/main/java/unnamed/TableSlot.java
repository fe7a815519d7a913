/*
 * Base for a slot bound to one entry of a SlotTable. The constructor reads the Format at index, so
 * index must lie within entries; subclasses decide merging and rank.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public abstract class TableSlot {
    public final int id;
    public final SlotTable table;
    public final Format entry;
    public final int index;

    public abstract boolean canMergeWith(TableSlot foreign);

    public abstract int getRank();

    public TableSlot(int id, SlotTable table, int index) {
        this.id = id;
        this.table = table;
        this.index = index;
        this.entry = this.table.entries[index];
    }
}
