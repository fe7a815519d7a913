// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult under the name StudioDao's seek branch uses.
package unnamed;

/**
 * The outcome of one TimestampSearcher step. type: 0 the target is at offset, -1 the timestamp
 * seen at offset is past the target, -2 the last timestamp seen is before the target, -3 no
 * timestamp was found.
 */
public final class TimestampSearchResult {
    public static final TimestampSearchResult NOT_FOUND = new TimestampSearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long offset;

    public TimestampSearchResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
