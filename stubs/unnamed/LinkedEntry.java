// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (not public; CompositeHandler).
package unnamed;

import java.util.ArrayList;

/**
 * One group of a grouped linked map: its key, its values and its neighbours in the circular list.
 * A new entry is linked to itself.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
