/*
 * Maps playback time to byte offsets for data stored as equal-size blocks from dataStart on, so
 * seeking is plain arithmetic with no index. The constructor derives the block count and the
 * duration once. getSeekPoints turns a time into a clamped block index and then a byte position,
 * and reports through blockToTimeUs the time at which that block really starts.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

import java.math.RoundingMode;

public final class FixedSeekMap implements SeekMap {

    public final long dataStart;
    public final long frameCount;
    public final int bitrate;
    public final WavFormat format;
    public final long durationUs;

    public FixedSeekMap(WavFormat streamFormat, int bitrate, long dataStart, long dataEnd) {
        this.format = streamFormat;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block: 1003 bytes with a blockSize of 4 give
        // 250 blocks, the same as 1000 bytes.
        this.frameCount = (dataEnd - dataStart) / streamFormat.blockSize;
        this.durationUs = blockToTimeUs(this.frameCount);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long blockToTimeUs(long blockIndex) {
        // Scales blockIndex times bitrate by 1000000 over sampleRate, rounding down; with bitrate
        // 1 and sampleRate 44100, block 44100 maps to 1000000 us.
        return TimeMath.scaleLargeValue(blockIndex * ((long) this.bitrate), 1000000L, (long) this.format.sampleRate, RoundingMode.FLOOR);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long divisor = (((long) this.bitrate) * 1000000);
        WavFormat streamFormat = this.format;
        // Inverse of blockToTimeUs, clamped to the last whole block so a time past the end still
        // yields an offset inside the data.
        long blockIndex = Math.max(0, Math.min((streamFormat.sampleRate * timeUs) / divisor, this.frameCount - 1));
        long position = (streamFormat.blockSize * blockIndex) + this.dataStart;
        long seekTimeUs = blockToTimeUs(blockIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        // One point when the block starts at or after the asked time, or is the last block;
        // otherwise the following block is added so the pair brackets the time.
        if (seekTimeUs >= timeUs || blockIndex == this.frameCount - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        long nextBlock = blockIndex + 1;
        return new SeekPoints(seekPoint, new SeekPoint(blockToTimeUs(nextBlock), (nextBlock * streamFormat.blockSize) + this.dataStart));
    }
}
