package unnamed;

import java.util.Arrays;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Util;

/**
 * Value object holding the sample table of an extracted media.
 */
public final class SampleTable {
    public final Track format;
    public final long[] offsets;
    public final int[] sizes;
    public final int sampleCount;
    public final long[] timestamps;
    public final long totalDurationUs;
    public final int maxSize;
    public final int[] flags;

    public SampleTable(
            Track format,
            long[] offsets,
            int[] sizes,
            int maxSize,
            long[] timestamps,
            int[] flags,
            long totalDurationUs
    ) {
        // All four arrays must hold one entry per sample.
        LocalBroadcaster.checkArgument(sizes.length == timestamps.length);
        LocalBroadcaster.checkArgument(offsets.length == timestamps.length);
        LocalBroadcaster.checkArgument(flags.length == timestamps.length);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.totalDurationUs = totalDurationUs;
        this.sampleCount = offsets.length;
        // Marks the last sample of the table.
        if (flags.length > 0) {
            // The caller's own array changes. An empty table is left unmarked.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the first synchronization sample at or after the given timestamp.
     *
     * @param timeUs Timestamp adjacent to which to find a synchronization sample.
     * @return Index of the synchronization sample, or -1 if none.
     */
    public int findSyncSampleIndex(long timeUs) {
        int sdkLevel = Util.SDK_INT;
        // Timestamps must be sorted ascending. On a hit, the search lands on any equal entry, so
        // the loop steps forward to the last one.
        int targetIndex = Arrays.binarySearch(timestamps, timeUs);
        if (targetIndex >= 0) {
            while (targetIndex + 1 < timestamps.length && timestamps[targetIndex + 1] == timeUs) {
                targetIndex++;
            }
        } else {
            // On a miss, the insertion point is the first sample after timeUs.
            targetIndex = ~targetIndex;
        }
        for (int i = targetIndex; i < timestamps.length; i++) {
            // Bit 1 marks a sync sample.
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
