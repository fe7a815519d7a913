/*
 * Describes a stream's duration, whether it is seekable, and its seek points.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}
