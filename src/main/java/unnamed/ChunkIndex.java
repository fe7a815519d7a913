/*
 * Maps between playback time and byte offsets for a stream read at a constant bit rate. timescale
 * is the bit rate in bits per second, and startPosition is the offset where the data begins. The
 * constructor derives the data size and duration from contentLength. getSeekPoints turns a time
 * into a byte offset snapped down to a multiple of blockSize, then converts that offset back to
 * time through adjustPositionUs.
 */
package unnamed;

public final class ChunkIndex implements PositionSeeker, SeekIndex {

    public final long contentLength;
    public final long startPosition;
    public final int blockSize;
    public final int timescale;
    public final long dataSize;
    public final long durationUs;
    public final long dataStart;
    public final int rate;
    public final int chunkCount;
    public final long lastPosition;

    public ChunkIndex(int timescale, int chunkCount, long contentLength, long startPosition) {
        this.contentLength = contentLength;
        this.startPosition = startPosition;
        // A chunkCount of -1 gives a block size of 1, so seek offsets are then not rounded to
        // larger blocks.
        this.blockSize = chunkCount == -1 ? 1 : chunkCount;
        this.timescale = timescale;
        // An unknown length (-1) leaves dataSize at -1, which isSeekable and getSeekPoints treat
        // as unseekable.
        if (contentLength == -1) {
            dataSize = -1;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = contentLength - startPosition;
            // Example: startPosition 100, contentLength 16100, timescale 128000 gives 16000 *
            // 8000000 / 128000 = 1,000,000 us.
            durationUs = adjustPositionUs(contentLength);
        }
        this.dataStart = startPosition;
        this.rate = timescale;
        this.chunkCount = chunkCount;
        this.lastPosition = contentLength == -1
                ? -1 : contentLength;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public int getBufferCount() {
        // Returns rate, which the constructor sets equal to timescale.
        return rate;
    }

    // Converts a byte position into microseconds at the given bit rate.
    @Override
    public long adjustPositionUs(long position) {
        // Positions before startPosition clamp to 0, so they map to time 0.
        return Math.max(0, position - startPosition) * 8000000L / timescale;
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1;
    }

    @Override
    public SeekPositions getSeekPoints(long timeUs) {
        if (dataSize != -1) {
            // Example: timescale 128000, blockSize 400, startPosition 100, dataSize 16000, timeUs
            // 510000 gives 8160 bytes, snapped to 8000, then 8100. That is 500000 us, so a second
            // point at 8500 (525000 us) brackets the target.
            long position = (timeUs * timescale) / 8000000L;
            position = (position / blockSize) * blockSize;
            if (dataSize != -1) {
                // Keeps at least one full block between the seek point and the end of the data.
                position = Math.min(position, dataSize - blockSize);
            }
            // Guards against negative times or data shorter than a block before shifting to
            // absolute file offsets.
            position = Math.max(position, 0) + startPosition;
            long firstTimeUs = adjustPositionUs(position);
            SeekPosition firstSeekPoints =
                    new SeekPosition(firstTimeUs, position);
            // A second point is added only when the snapped point falls before the requested time.
            if (dataSize != -1 && firstTimeUs < timeUs) {
                long secondPosition = position + blockSize;
                // If the next block would start at or past contentLength, the first point is
                // returned twice.
                if (secondPosition < contentLength) {
                    long secondTimeUs = adjustPositionUs(secondPosition);
                    return new SeekPositions(
                            firstSeekPoints, new SeekPosition(secondTimeUs, secondPosition));
                } else {
                    return new SeekPositions(firstSeekPoints, firstSeekPoints);
                }
            } else {
                return new SeekPositions(firstSeekPoints, firstSeekPoints);
            }
        } else {
            // Without a known length, both seek points are time 0 at the data start.
            SeekPosition startPoint = new SeekPosition(0, dataStart);
            return new SeekPositions(startPoint, startPoint);
        }
    }

    @Override
    public long getEndPosition() {
        // This is contentLength, or -1 when the length is unknown.
        return lastPosition;
    }

}
