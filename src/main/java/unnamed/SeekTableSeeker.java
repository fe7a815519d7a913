/*
 * Seeks using a table of seek points. beginSeek stores the chosen point as a pending position; the
 * next read returns it encoded as a negative value and clears it. buildSeekMap needs startPosition
 * to be set first.
 */
package unnamed;

public final class SeekTableSeeker implements SeekableStream {
    public SeekTable seekTable;
    public DataSource2 source;
    public long startPosition;
    public long seekPosition;

    @Override
    public final TimeSeriesSource buildSeekMap() {
        // startPosition must be set to something other than -1 before a seek map can be built.
        Checks.checkState(this.startPosition != -1);
        return new SeekMapImpl(this.source, this.startPosition);
    }

    @Override
    public final long read(StreamInput input) {
        long seekPosition = this.seekPosition;
        // For example, a pending 1000 returns -1002 and is cleared, so the following read returns
        // -1.
        if (seekPosition >= 0L) {
            this.seekPosition = -1L;
            // a pending seek position is reported as -(position + 2)
            return -(seekPosition + 2L);
        } else {
            return -1L;
        }
    }

    @Override
    public final void beginSeek(long timeUs) {
        long[] seekTimesUs = (long[])this.seekTable.seekPoints;
        // The point at the index floorIndex returns becomes the pending position, which the next
        // read reports.
        int index = ArrayUtils.floorIndex(seekTimesUs, timeUs, true);
        this.seekPosition = seekTimesUs[index];
    }
}
