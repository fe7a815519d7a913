package unnamed;

/**
 * Adds loading, track selection, buffer discarding and seeking by position to PlaybackControl.
 */
public interface TrackedPeriod extends PlaybackControl {
  long continueLoading(long position);
  long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                    SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

  void discardBuffer(long position);

  TrackGroupArray getTrackGroups();

  long readDiscontinuity();

  void maybeThrowPrepareError();

  void prepare(PeriodCallback callback, long position);

  long seekToPosition(long position, SeekParameters parameters);
}
