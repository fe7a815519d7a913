/*
 * Holds per-reader state around a TimestampAdjuster, kept in buffer, and a ParsableByteArray, kept
 * in dataSource. Static helpers read big-endian ints and pull a packed 33-bit timestamp out of a
 * 9-byte header without moving the read position. The reset methods empty the ParsableByteArray,
 * set hasPendingData and call resetPeekPosition on the input, so a later pass peeks from the start
 * again.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

/**
 * Every kind pairs a TimestampAdjuster with a ParsableByteArray. The
 * no-arg constructor is kind 1. All three times start at Long.MIN_VALUE + 1, the same value the
 * peek methods return when no timestamp is found.
 */
public final class SampleReader
{
    public final int kind;
    public final Object buffer;
    public final Object dataSource;
    public boolean endOfStream;
    public long startTime;
    public long currentTime;
    public long lastTimestamp;
    public boolean hasPendingData;
    public boolean finished;

    public SampleReader() {
        this.kind = 1;
        this.buffer = new TimestampAdjuster(0L);
        this.lastTimestamp = -9223372036854775807L;
        this.startTime = -9223372036854775807L;
        this.currentTime = -9223372036854775807L;
        this.dataSource = new ParsableByteArray();
    }

    /**
     * Every kind, 2 included, gets the same fresh objects and start times; only the stored kind
     * differs.
     */
    public SampleReader(final int n) {
        this.kind = n;
        if (n != 2) {
            this.buffer = new TimestampAdjuster(0L);
            this.lastTimestamp = -9223372036854775807L;
            this.startTime = -9223372036854775807L;
            this.currentTime = -9223372036854775807L;
            this.dataSource = new ParsableByteArray();
        }
        else {
            this.buffer = new TimestampAdjuster(0L);
            this.lastTimestamp = -9223372036854775807L;
            this.startTime = -9223372036854775807L;
            this.currentTime = -9223372036854775807L;
            this.dataSource = new ParsableByteArray();
        }
    }

    /**
     * Peeks nine bytes and then restores the position, so the array is left unchanged. If fewer
     * than nine bytes remain, or any bit check on bytes 0, 2, 4, 5 and 8 fails, it returns the
     * sentinel. On success, bits 3-5 of byte 0 become result bits 30-32, bits 0-1 of byte 0 become
     * 28-29, byte 1 becomes 20-27, bits 3-7 of byte 2 become 15-19, bits 0-1 of byte 2 become
     * 13-14, byte 3 becomes 5-12 and bits 3-7 of byte 4 become 0-4.
     */
    public static long peekTimestamp(final ParsableByteArray hk1) {
        final int b = hk1.getPosition();
        if (hk1.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        final byte[] array = new byte[9];
        hk1.readBytes(array, 0, 9);
        hk1.setPosition(b);
        final byte b2 = array[0];
        if ((b2 & 0xC4) != 0x44) {
            return -9223372036854775807L;
        }
        final byte b3 = array[2];
        if ((b3 & 0x4) != 0x4) {
            return -9223372036854775807L;
        }
        final byte b4 = array[4];
        if ((b4 & 0x4) != 0x4) {
            return -9223372036854775807L;
        }
        if ((array[5] & 0x1) != 0x1) {
            return -9223372036854775807L;
        }
        if ((array[8] & 0x3) != 0x3) {
            return -9223372036854775807L;
        }
        return ((long)(b2 & 0x38) >> 3 << 30 | (long)((b2 & 0x3) << 28) | (long)((array[1] & 0xFF) << 20) | (long)((b3 & 0x3) << 13 | (long)((b3 & 0xF8) >> 3 << 15)) | (long)((array[3] & 0xFF) << 5) | (long)((b4 & 0xF8) >> 3));
    }

    /**
     * Same checks and bit layout as peekTimestamp.
     */
    public static long peekTimestampFromBuffer(final ParsableByteArray db4) {
        final int b = db4.getPosition();
        if (db4.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        final byte[] array = new byte[9];
        db4.readBytes(array, 0, 9);
        db4.setPosition(b);
        final byte b2 = array[0];
        if ((b2 & 0xC4) != 0x44) {
            return -9223372036854775807L;
        }
        final byte b3 = array[2];
        if ((b3 & 0x4) != 0x4) {
            return -9223372036854775807L;
        }
        final byte b4 = array[4];
        if ((b4 & 0x4) != 0x4) {
            return -9223372036854775807L;
        }
        if ((array[5] & 0x1) != 0x1) {
            return -9223372036854775807L;
        }
        if ((array[8] & 0x3) != 0x3) {
            return -9223372036854775807L;
        }
        return ((long)(b2 & 0x38) >> 3 << 30 | (long)((b2 & 0x3) << 28) | (long)((array[1] & 0xFF) << 20) | (long)((b3 & 0x3) << 13 | (long)((b3 & 0xF8) >> 3 << 15)) | (long)((array[3] & 0xFF) << 5) | (long)((b4 & 0xF8) >> 3));
    }

    /**
     * Reads four bytes from index n as a big-endian int. Masking with 0xFF stops sign extension,
     * so bytes 0x00 0x00 0x01 0x02 give 258, while a leading 0xFF gives a negative result. n+3
     * must lie inside the array.
     */
    public static final int readIntAt(final int n, final byte[] array) {
        return (array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF);
    }

    /**
     * Same big-endian read as readIntAt.
     */
    public static int readInt(final int n, final byte[] array) {
        return (array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF);
    }

    /**
     * Both branches return currentTime, so the kind has no effect here.
     */
    public final long getCurrentTime() {
        switch (this.kind) {
            default:
                return this.currentTime;
            case 0:
                return this.currentTime;
        }
    }

    /**
     * Empties the buffer and rewinds the input's peek position.
     */
    public final void reset(final ExtractorInput input) {
        final byte[] f = Util.EMPTY_BYTE_ARRAY;
        ((ParsableByteArray)this.dataSource).getClass();
        ((ParsableByteArray)this.dataSource).reset(f, f.length);
        this.hasPendingData = true;
        input.resetPeekPosition();
    }

    /**
     * Empties the buffer and rewinds the input's peek position.
     */
    public final void completeRead(final ExtractorInput extractorPosition) {
        final byte[] f = Util.EMPTY_BYTE_ARRAY;
        ((ParsableByteArray)this.dataSource).reset(f);
        this.hasPendingData = true;
        extractorPosition.resetPeekPosition();
    }

    /**
     * Does the same as completeRead.
     */
    public final void completeReadDuration(final ExtractorInput extractorPosition) {
        final byte[] f = Util.EMPTY_BYTE_ARRAY;
        ((ParsableByteArray)this.dataSource).reset(f);
        this.hasPendingData = true;
        extractorPosition.resetPeekPosition();
    }
}
