/*
 * Holds an immutable list of segments with a start and end time in milliseconds.
 */
package unnamed;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class TimedSegmentList {
    public final ImmutableList segments;
    public final long startMs;
    public final long endMs;

    public TimedSegmentList(List segments, long startMs, long endMs) {
        // copyOf snapshots the list, so later edits to the caller's list are not seen; Guava
        // rejects null elements with NullPointerException.
        this.segments = ImmutableList.copyOf(segments);
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
