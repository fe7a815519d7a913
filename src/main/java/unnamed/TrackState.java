/*
 * Groups the mutable state of one track around the TrackOutput it wraps: two SparseArrays for
 * pending seeks and track outputs, flags for release, end of stream and seeking, times in
 * microseconds and a position. No method here changes these fields after construction.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class TrackState {

  public final TrackOutput source;
  public final SparseArray pendingSeeks;
  public final SparseArray trackOutputs;

  public boolean released;
  public boolean endOfStream;
  public boolean seeking;
  public long lastSampleTimeUs;
  public long startTimeUs;
  public long endTimeUs;
  public long durationUs;
  public int position;

  public TrackState(TrackOutput source) {
    this.source = source;
    this.pendingSeeks = new SparseArray();
    this.trackOutputs = new SparseArray();
    new ByteChunkReader(new byte[128], 0, 0);
    this.released = false;
  }
}
