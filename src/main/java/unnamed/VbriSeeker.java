/*
 * Builds a seek table from the VBRI header in an MPEG audio frame and maps times to byte positions
 * and back. create reads the frame count and the entry table, spaces the entry times evenly over
 * the duration and adds up the entry sizes into byte positions. The seek methods then
 * binary-search these two parallel arrays.
 */
package unnamed;

import java.math.RoundingMode;

public final class VbriSeeker implements BufferedPositionSource {
    public final int bitrate;
    public final long dataEndPosition;
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public VbriSeeker(long[] jArr, long[] jArr2, long j, long j2, int i) {
        this.timesUs = jArr;
        this.positions = jArr2;
        this.durationUs = j;
        this.dataEndPosition = j2;
        this.bitrate = i;
    }

    public static VbriSeeker create(long j, long j2, MpegFrameHeader header, ParsableByteArray parsableByteArray) {
        int i;
        parsableByteArray.skipBytes(10);
        int frameCount = parsableByteArray.readInt();
        if (frameCount <= 0) {
            return null;
        }
        int sampleRate = header.sampleRate;
        // The duration is frames times samples per frame over the sample rate, floored: 100 frames
        // at 44100 Hz give 100 × 1152 × 1000000 / 44100 = 2612244 µs.
        long durationUs = TimeMath.scaleValue(frameCount, (sampleRate >= 32000 ? 1152 : 576) * 1000000L, sampleRate, RoundingMode.FLOOR);
        int entryCount = parsableByteArray.readUnsignedShort();
        int scale = parsableByteArray.readUnsignedShort();
        int entrySize = parsableByteArray.readUnsignedShort();
        parsableByteArray.skipBytes(2);
        // Positions never fall before the end of the header frame, and the first entry starts
        // there.
        long j3 = j2 + header.frameSize;
        long[] jArr = new long[entryCount];
        long[] jArr2 = new long[entryCount];
        long j4 = j2;
        for (int i3 = 0; i3 < entryCount; i3++) {
            // Entry times are evenly spaced; with 4 entries over 2000000 µs they are 0, 500000,
            // 1000000 and 1500000.
            jArr[i3] = (i3 * durationUs) / entryCount;
            jArr2[i3] = Math.max(j4, j3);
            // Each table entry holds a segment size in 1 to 4 bytes.
            if (entrySize == 1) {
                i = parsableByteArray.readUnsignedByte();
            } else if (entrySize != 2) {
                if (entrySize != 3) {
                    if (entrySize != 4) {
                        // Any other entry size makes the whole table unusable, so null is
                        // returned.
                        return null;
                    }
                    i = parsableByteArray.readUnsignedIntToInt();
                } else {
                    i = parsableByteArray.readUnsignedInt24();
                }
            } else {
                i = parsableByteArray.readUnsignedShort();
            }
            j4 += (long) i * scale;
        }
        // An expected end other than -1 that disagrees with the summed size is only logged, and
        // the summed value is still used.
        if (j != -1 && j != j4) {
            Logger.warn("VbriSeeker", "VBRI data size mismatch: " + j + ", " + j4);
        }
        return new VbriSeeker(jArr, jArr2, durationUs, j4, header.bitrate);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final int getBufferCount() {
        return this.bitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final long adjustPositionUs(long j) {
        // Maps a byte position to the time of the entry that binarySearchFloor finds in positions.
        return this.timesUs[TimeMath.binarySearchFloor(this.positions, j, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        long[] jArr2 = this.timesUs;
        int k = TimeMath.binarySearchFloor(jArr2, j, true);
        long j2 = jArr2[k];
        long[] jArr3 = this.positions;
        SeekPoint seekPoint = new SeekPoint(j2, jArr3[k]);
        // When the target time falls after the chosen entry and another entry follows, the two
        // seek points bracket the target; otherwise both points are the same entry.
        if (j2 < j && k != jArr2.length - 1) {
            int i = k + 1;
            return new SeekPoints(seekPoint, new SeekPoint(jArr2[i], jArr3[i]));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }
}
