/*
 * Wraps a media period and clips the positions it reports at endUs, where Long.MIN_VALUE means no
 * end. Calls are forwarded to the wrapped period, which gets this object as its callback.
 * Preparation and load requests are passed on to this object's own callback with itself as the
 * source. Sample streams handed out are ClippingSampleStream wrappers around the wrapped period's
 * streams. An initial discontinuity is pending from construction and is reported once, unless
 * selectTracks or continueLoading clears it first.
 */
package unnamed;

public final class ClippingMediaPeriod implements TrackedPeriod, PeriodCallback {
    public PeriodCallback callback;
    public final TrackedPeriod mediaPeriod;
    /**
     * Long.MIN_VALUE + 1 means nothing is pending, and any other value is reported once by
     * readDiscontinuity.
     */
    public long pendingInitialDiscontinuityUs;
    public long endUs;
    /**
     * Matches the stream array of the last selectTracks call slot by slot, and entries may be
     * null.
     */
    public ClippingSampleStream[] sampleStreams;


    public ClippingMediaPeriod(SourcePeriod mediaPeriod, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        this.pendingInitialDiscontinuityUs = 0L;
        this.endUs = endUs;
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        // The callback must be stored before delegating, because onPrepared and
        // onContinueLoadingRequested forward to it.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long readDiscontinuity() {
        // The pending value is cleared first so that the recursive call takes the forwarding path
        // below. A discontinuity from the wrapped period takes priority over the stored one.
        if (hasPendingInitialDiscontinuity()) {
            long initialDiscontinuityUs = pendingInitialDiscontinuityUs;
            this.pendingInitialDiscontinuityUs = -9223372036854775807L;
            long rv = this.readDiscontinuity();
            return rv != -9223372036854775807L ? rv : initialDiscontinuityUs;
        }

        long discontinuityUs = mediaPeriod.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Any discontinuity from the wrapped period must be non-negative and, when an end is set,
        // not beyond it.
        LocalBroadcaster.checkState(discontinuityUs >= 0L);
        LocalBroadcaster.checkState(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    public final boolean hasPendingInitialDiscontinuity() {
        return pendingInitialDiscontinuityUs != -9223372036854775807L;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        // Reaching or passing the clip end is reported as Long.MIN_VALUE; for example, endUs
        // 5000000 and buffered 5200000 give Long.MIN_VALUE.
        if (endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        if (this.endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public final boolean isPlaying() {
        return this.mediaPeriod.isPlaying();
    }

    @Override
    public final boolean canHandle(LoadingInfo loadingInfo) {
        return this.mediaPeriod.canHandle(loadingInfo);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public final long continueLoading(long positionUs) {
        // Clears the pending discontinuity and resets every wrapper's end-of-stream flag before
        // delegating.
        pendingInitialDiscontinuityUs = -9223372036854775807L;
        for (ClippingSampleStream sampleStream : this.sampleStreams) {
            if (sampleStream != null) {
                sampleStream.sentEndOfStream = false;
            }
        }
        long newPositionUs = this.mediaPeriod.continueLoading(positionUs);
        // The wrapped period must return either the requested position or one inside [0, endUs].
        LocalBroadcaster.checkState(newPositionUs == positionUs || (newPositionUs >= 0L && (this.endUs == Long.MIN_VALUE || newPositionUs <= this.endUs)));
        return newPositionUs;
    }

    @Override
    public final long seekToPosition(long positionUs, SeekParameters seekParameters) {
        // Position 0 returns 0 without consulting the wrapped period.
        if (positionUs == 0) {
            return 0L;
        }
        // Clamps the tolerances to keep the seek inside the clip: before to [0, positionUs] and
        // after to [0, endUs - positionUs]. For example, endUs 10000000, position 8000000 and
        // tolerance after 5000000 give 2000000.
        long clippedSeekPositionUs = Math.max(0L, Math.min(seekParameters.toleranceBeforeUs, positionUs));
        long clippedUntilPositionUs = this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs;
        long clippedUntilToleranceUs = Math.max(0L, Math.min(seekParameters.toleranceAfterUs, clippedUntilPositionUs));
        // A new SeekParameters is created only when clamping changed one of the values.
        seekParameters =
                clippedSeekPositionUs != seekParameters.toleranceBeforeUs || clippedUntilToleranceUs != seekParameters.toleranceAfterUs ? new SeekParameters(clippedSeekPositionUs, clippedUntilToleranceUs) : seekParameters;
        return this.mediaPeriod.seekToPosition(positionUs, seekParameters);
    }

    @Override
    public final long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long requestedPositionUs = positionUs;
        // The wrapped period sees the unwrapped child streams. After selection each slot is
        // rewrapped, reusing the existing wrapper when its child stream is unchanged.
        this.sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] mediaPeriodStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.sampleStreams[i] = (ClippingSampleStream) streams[i];
            mediaPeriodStreams[i] = this.sampleStreams[i] != null ? this.sampleStreams[i].childStream : null;
        }
        long enablePositionUs =
                this.mediaPeriod.selectTracks(trackSelections, mayRetainStreamFlags, mediaPeriodStreams, streamResetFlags, positionUs);
        requestedPositionUs = hasPendingInitialDiscontinuity() && requestedPositionUs == 0L ? 0L : requestedPositionUs;
        // Track selection ends any pending initial discontinuity.
        this.pendingInitialDiscontinuityUs = -9223372036854775807L;
        LocalBroadcaster.checkState(enablePositionUs == requestedPositionUs || (enablePositionUs >= 0L && (this.endUs == Long.MIN_VALUE || enablePositionUs <= this.endUs)));
        for (int i = 0; i < streams.length; i++) {
            if (mediaPeriodStreams[i] == null) {
                this.sampleStreams[i] = null;
            } else if (sampleStreams[i] == null || this.sampleStreams[i].childStream != mediaPeriodStreams[i]) {
                this.sampleStreams[i] = new ClippingSampleStream(this, mediaPeriodStreams[i]);
            }
            streams[i] = this.sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public final void onPrepared(TrackedPeriod period) {
        this.callback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(PlaybackControl source) {
        this.callback.onContinueLoadingRequested(this);
    }
}
