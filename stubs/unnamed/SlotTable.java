// Stand-in for the media library's track group: the formats of one group of tracks.
package unnamed;

import com.google.android.exoplayer2.Format;

public final class SlotTable {
    public final Format[] entries;

    public SlotTable(Format... entries) {
        this.entries = entries;
    }
}
