/*
 * Declares FrameInfo lookup by time, plus end and duration queries.
 */
package unnamed;

public interface TimeSeriesSource {
    boolean isEnded();

    FrameInfo getFrame(long timeUs);

    long getDuration();
}
