/*
 * Wraps a TrackedPeriod so that it runs on a timeline shifted by offsetUs: positions sent to the
 * delegate have the offset subtracted, and positions coming back have it added. Sample streams are
 * wrapped in OffsetSampleStream in the same way. The wrapper registers itself as the delegate's
 * callback, so prepare and loading events are reported against the wrapper rather than the inner
 * period. prepare must be called before the callback methods run, because they use the stored
 * callback.
 */
package unnamed;

public final class OffsetMediaPeriod implements TrackedPeriod, PeriodCallback {
    public final long offsetUs;
    public final TrackedPeriod periodDelegate;

    /**
     * Set by prepare and used by onPrepared and onContinueLoadingRequested; both throw
     * NullPointerException if they run before prepare.
     */
    public PeriodCallback callback;

    public OffsetMediaPeriod(TrackedPeriod trackedPeriod, long j) {
        this.periodDelegate = trackedPeriod;
        this.offsetUs = j;
    }

    @Override // unnamed.TrackedPeriod
    public final void seekTo(long j) {
        // With offsetUs 1000000, seeking to 1500000 asks the delegate for 500000.
        this.periodDelegate.seekTo(j - this.offsetUs);
    }

    @Override // unnamed.TrackedPeriod
    public final long getDuration() {
        long duration = this.periodDelegate.getDuration();
        // Long.MIN_VALUE is passed through unshifted, so adding the offset does not turn the
        // sentinel into an ordinary time.
        if (duration == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + duration;
    }

    @Override // unnamed.TrackedPeriod
    public final long continueLoading(long j) {
        return this.periodDelegate.continueLoading(j - this.offsetUs) + this.offsetUs;
    }

    @Override // unnamed.TrackedPeriod
    public final long selectTracks(TrackSelection[] trackSelectionArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        // Unwrap the offset streams before handing them to the delegate.
        SampleStream[] sampleStreamArr2 = new SampleStream[sampleStreamArr.length];
        for (int i = 0; i < sampleStreamArr.length; i++) {
            // Every non-null entry must be an OffsetSampleStream, or the cast fails.
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) sampleStreamArr[i];
            sampleStreamArr2[i] = offsetSampleStream == null ? null : offsetSampleStream.delegate;
        }
        long j2 = this.offsetUs;
        long selectTracks = this.periodDelegate.selectTracks(trackSelectionArr, zArr, sampleStreamArr2, zArr2, j - j2);
        // Wrap again any stream that is new or has changed.
        for (int i2 = 0; i2 < sampleStreamArr.length; i2++) {
            SampleStream sampleStream = sampleStreamArr2[i2];
            if (sampleStream == null) {
                sampleStreamArr[i2] = null;
            } else {
                SampleStream sampleStream2 = sampleStreamArr[i2];
                // An unchanged inner stream keeps its existing wrapper, so callers see the same
                // object; a null entry from the delegate clears the slot.
                if (sampleStream2 == null || ((OffsetSampleStream) sampleStream2).delegate != sampleStream) {
                    sampleStreamArr[i2] = new OffsetSampleStream(sampleStream, j2);
                }
            }
        }
        return selectTracks + j2;
    }

    @Override // unnamed.TrackedPeriod
    public final void discardBuffer(long j) {
        this.periodDelegate.discardBuffer(j - this.offsetUs);
    }

    @Override // unnamed.TrackedPeriod
    public final TrackGroupArray getTrackGroups() {
        return this.periodDelegate.getTrackGroups();
    }

    @Override // unnamed.PeriodCallback
    public final void onPrepared(TrackedPeriod trackedPeriod) {
        this.callback.onPrepared(this);
    }

    @Override // unnamed.TrackedPeriod
    public final boolean canHandle(LoadRequest loadRequest) {
        // Only the speed, the last rebuffer time and a shifted position are copied into the new
        // request; no other LoadRequest field is carried over.
        LoadRequestBuilder builder = new LoadRequestBuilder();
        builder.playbackSpeed = loadRequest.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadRequest.lastRebufferRealtimeMs;
        builder.positionUs = loadRequest.positionUs - this.offsetUs;
        return this.periodDelegate.canHandle(new LoadRequest(builder));
    }

    @Override // unnamed.TrackedPeriod
    public final long getPosition() {
        long position = this.periodDelegate.getPosition();
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.TrackedPeriod
    public final long readDiscontinuity() {
        long readDiscontinuity = this.periodDelegate.readDiscontinuity();
        // Long.MIN_VALUE + 1 is also passed through unshifted, like the sentinel in getPosition.
        if (readDiscontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.offsetUs + readDiscontinuity;
    }

    @Override // unnamed.TrackedPeriod
    public final void maybeThrowPrepareError() {
        this.periodDelegate.maybeThrowPrepareError();
    }

    @Override // unnamed.PeriodCallback
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        this.callback.onContinueLoadingRequested(this);
    }

    @Override // unnamed.TrackedPeriod
    public final void prepare(PeriodCallback periodCallback, long j) {
        // The callback is stored before the delegate is prepared because the delegate reports
        // onPrepared to this wrapper, which forwards it to the stored callback.
        this.callback = periodCallback;
        this.periodDelegate.prepare(this, j - this.offsetUs);
    }

    @Override // unnamed.TrackedPeriod
    public final long seekToPosition(long j, SeekParameters seekParameters) {
        long j2 = this.offsetUs;
        return this.periodDelegate.seekToPosition(j - j2, seekParameters) + j2;
    }

    @Override // unnamed.TrackedPeriod
    public final boolean isPlaying() {
        return this.periodDelegate.isPlaying();
    }
}
