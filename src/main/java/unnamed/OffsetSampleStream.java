/*
 * SampleStream wrapper that adds offsetUs to the time of each sample read from the delegate and
 * subtracts it from seek targets. Callers therefore see one shifted timeline, and all other calls
 * pass straight through.
 */
package unnamed;

/**
 * Forwarding {@link SampleStream} that shifts timestamps.
 */
public final class OffsetSampleStream implements SampleStream {

    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public final void maybeThrowError() {
        delegate.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, SampleBuffer buffer, int flags) {
        int result = delegate.readData(formatHolder, buffer, flags);
        if (result == -4) {
            // A sample was read: shift its timestamp by the offset.
            buffer.timeUs += offsetUs;
            return -4;
        }
        // Other results pass through unchanged and leave the buffer's time as it was.
        return result;
    }

    @Override
    public final int seekToPosition(long timeUs) {
        // Maps the caller's time back to the delegate's timeline: offsetUs 1000 and timeUs 5000
        // seek the delegate to 4000.
        return delegate.seekToPosition(timeUs - offsetUs);
    }
}
