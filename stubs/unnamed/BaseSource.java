// Stand-in for ExoPlayer's ForwardingSeekMap under the name DelegatingSource extends.
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

/**
 * A seek map that forwards seeking to another one; subclasses may report the duration from
 * elsewhere by overriding getDuration.
 */
public abstract class BaseSource implements SeekMap {
    public final SeekMap seekMap;

    public BaseSource(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    public long getDuration() {
        return this.seekMap.getDurationUs();
    }

    @Override
    public final long getDurationUs() {
        return getDuration();
    }

    @Override
    public final boolean isSeekable() {
        return this.seekMap.isSeekable();
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        return this.seekMap.getSeekPoints(timeUs);
    }
}
