package unnamed;

/**
 * Maps a time to seek points. isSeekable reports whether seeking is possible at all.
 */
public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}
