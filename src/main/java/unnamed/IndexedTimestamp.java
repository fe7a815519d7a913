/*
 * Immutable pair of an int index and a long; the constructor's frameNumber argument is stored as
 * timestamp.
 */
package unnamed;

public final class IndexedTimestamp {
    public final int index;
    public final long timestamp;

    public IndexedTimestamp(int index, long frameNumber) {
        this.index = index;
        this.timestamp = frameNumber;
    }
}
