/*
 * Contract for a playback period built on PlaybackControl: preparing with a callback, binding
 * ExoPlayer track selections to SampleStream slots at a position, discarding buffered data,
 * reporting discontinuities and prepare errors, and seeking with SeekParameters.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;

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
