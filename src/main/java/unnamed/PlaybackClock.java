/*
 * Time source with a current time and a seek to a media time that returns a long.
 */
package unnamed;

public interface PlaybackClock extends TimeSeriesSource {
  long getCurrentTime();

  long seekTo(long mediaTime);
}
