/*
 * Serves one track of a ProgressiveSource by index, reaching into the source's queue for that
 * track after checking whether reads are suppressed. readData and skipData hold the queue's lock
 * only while they inspect read position, formats and sample metadata. Copying data or skipping
 * happens after the lock is released.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class SampleStreamImpl implements SampleStream {
    public final ProgressiveSource parent;
    public final int index;

    public SampleStreamImpl(ProgressiveSource progressiveSource, int index) {
        this.parent = progressiveSource;
        this.index = index;
    }

    @Override
    public final boolean isReady() {
        ProgressiveSource source = this.parent;
        // Suppressed reads make the stream not ready whatever is queued; otherwise the queue
        // decides, given whether loading has finished.
        return !source.isReadSuppressed() && source.sampleQueues[this.index].isReady(source.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
        try {
            ProgressiveSource source = this.parent;
            TrackQueue queue = source.sampleQueues[this.index];
            DrmSessionRef drmSession = queue.drmSession;
            // When the queue's DRM session is in state 1, its stored error is thrown before the
            // source's own error check runs.
            if (drmSession != null && drmSession.getState() == 1) {
                DrmError error = queue.drmSession.getError();
                error.getClass();
                throw error;
            }
            source.maybeThrowError();
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, escapes unchanged through sneakyThrow, because
            // maybeThrowError declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Returns -5 when a format was read, -4 when a buffer was read and -3 when nothing was read.
    @Override
    public final int readData(CompositeHandler compositeHandler, SampleBuffer buffer, int readFlags) {
        ProgressiveSource source = this.parent;
        int trackIndex = this.index;
        int result = -3;
        // While reads are suppressed, the method returns -3 without touching the queue or calling
        // onNothingRead.
        if (!source.isReadSuppressed()) {
            source.notifyTrackFormat(trackIndex);
            TrackQueue queue = source.sampleQueues[trackIndex];
            boolean loadingFinished = source.loadingFinished;
            queue.getClass();
            // Flag bit 2 forces a format result even when the format matches the one last sent
            // downstream.
            boolean formatRequired = (readFlags & 2) != 0;
            SampleExtras extras = queue.extrasHolder;
            synchronized (queue) {
                buffer.waitingForKeys = false;
                int readPosition = queue.readPosition;
                // At the end of the queued samples, finished loading or a queued last sample gives
                // end of stream (flags 4, result -4). Otherwise a known upstream format is emitted
                // when it is required or has changed, and if not, nothing is read.
                if (readPosition == queue.length) {
                    if (loadingFinished || queue.isLastSampleQueued) {
                        buffer.flags = 4;
                        result = -4;
                    } else {
                        Format format = queue.upstreamFormat;
                        if (format != null && (formatRequired || format != queue.downstreamFormat)) {
                            queue.onFormatResult(format, compositeHandler);
                            result = -5;
                        } else {
                            result = -3;
                        }
                    }
                } else {
                    // The next sample's format is found by absolute index: absoluteFirstIndex 10
                    // with readPosition 3 gives entry 13. A forced or changed format is always
                    // emitted before the sample itself.
                    Format format = ((FormatEntry) queue.formatEntries.get(queue.absoluteFirstIndex + readPosition)).format;
                    if (formatRequired || format != queue.downstreamFormat) {
                        queue.onFormatResult(format, compositeHandler);
                        result = -5;
                    } else {
                        int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                        // A sample that may not be read leaves the buffer marked waitingForKeys
                        // and nothing is read.
                        if (queue.mayReadSample(relativeIndex)) {
                            buffer.flags = queue.flags[relativeIndex];
                            buffer.timeUs = queue.timesUs[relativeIndex];
                            // Flag samples that lie before the start time.
                            if (buffer.timeUs < queue.startTimeUs) {
                                buffer.flags |= 0x80000000;
                            }
                            // The extras holder receives the size, offset and crypto data that the
                            // data reader below uses to copy the sample bytes.
                            extras.size = queue.sizes[relativeIndex];
                            extras.offset = queue.offsets[relativeIndex];
                            extras.cryptoData = queue.cryptoDatas[relativeIndex];
                            result = -4;
                        } else {
                            buffer.waitingForKeys = true;
                            result = -3;
                        }
                    }
                }
            }
            // Bytes are handled only for a real sample, not for end of stream. Bit 4 skips the
            // copy, and bit 1 peeks by copying without moving the reader node or the read
            // position. So flags 4 advance without data, flags 1 copy but stay, and flags 5 change
            // nothing.
            if (result == -4 && !buffer.hasFlag(4)) {
                boolean peek = (readFlags & 1) != 0;
                if ((readFlags & 4) == 0) {
                    if (peek) {
                        SampleDataReader reader = queue.dataReader;
                        SampleDataReader.readSample(reader.readNode, buffer, queue.extrasHolder, reader.scratch);
                    } else {
                        SampleDataReader reader = queue.dataReader;
                        reader.readNode = SampleDataReader.readSample(reader.readNode, buffer, queue.extrasHolder, reader.scratch);
                    }
                }
                if (!peek) {
                    queue.readPosition++;
                }
            }
            if (result == -3) {
                source.onNothingRead(trackIndex);
            }
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        ProgressiveSource source = this.parent;
        int trackIndex = this.index;
        int skipCount = 0;
        if (!source.isReadSuppressed()) {
            source.notifyTrackFormat(trackIndex);
            TrackQueue queue = source.sampleQueues[trackIndex];
            boolean loadingFinished = source.loadingFinished;
            synchronized (queue) {
                int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                int readPosition = queue.readPosition;
                int length = queue.length;
                // Nothing is skipped at the end of the queue or when the target time precedes the
                // next sample's time.
                if (readPosition != length && positionUs >= queue.timesUs[relativeIndex]) {
                    // Within the queued range, or while loading continues, findSampleBefore sets
                    // the count, and -1 becomes 0. Past the last queued sample after loading ends,
                    // all remaining samples are skipped: length 8 with readPosition 3 skips 5.
                    if (positionUs <= queue.largestQueuedTimestampUs || !loadingFinished) {
                        int found = queue.findSampleBefore(relativeIndex, length - readPosition, positionUs, true);
                        if (found != -1) {
                            skipCount = found;
                        }
                    } else {
                        skipCount = length - readPosition;
                    }
                }
            }
            // The skip is applied after the lock is released, and a count of zero is reported to
            // the source as nothing read.
            queue.skip(skipCount);
            if (skipCount == 0) {
                source.onNothingRead(trackIndex);
            }
        }
        return skipCount;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
