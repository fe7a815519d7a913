/*
 * Loads a progressive media stream from one URI into an extractor, reopening the source wherever
 * the extractor asks to continue. Each pass of load opens the data source at
 * positionHolder.position and wraps it for ICY metadata when the response has a metadata interval.
 * It then initializes the extractor holder and reads until the extractor returns nonzero or
 * canceled is set. Reading blocks on loadCondition. After each continueLoadingIntervalBytes of
 * progress, the loop closes that condition and posts the provider's continueLoadingRunnable to its
 * handler. The data source is closed at the end of every pass, including failed ones.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

public final class ProgressiveMediaLoader implements LoadableTask {
    /**
     * Volatile so a cancel set on another thread is seen by the read loops at their next check.
     */
    public volatile boolean canceled;
    public long positionUs;
    public TrackOutputSink trackOutput;
    public boolean prepared;
    public final MediaPeriodHost provider;
    public final Uri uri;
    public final CountingDataSource dataSource;
    public final ApiKeyInfo extractorHolder;
    public final OutputSink eventListener;
    public final LoadCondition loadCondition;
    public final SampleHolder positionHolder;
    public boolean firstPass;
    /**
     * Absolute end of the stream, or -1 when the source reports no length.
     */
    public long length;
    public RequestSpec dataSpec;

    public ProgressiveMediaLoader(MediaPeriodHost provider, Uri uri, DataSourceBase dataSourceFactory, ApiKeyInfo extractorHolder, OutputSink eventListener, LoadCondition loadCondition) {
        this.provider = provider;
        this.uri = uri;
        this.dataSource = new CountingDataSource(dataSourceFactory);
        this.extractorHolder = extractorHolder;
        this.eventListener = eventListener;
        this.loadCondition = loadCondition;
        this.positionHolder = new SampleHolder();
        // Only the first opened pass seeks the extractor; later reopens skip that step.
        this.firstPass = true;
        this.length = -1L;
        LoadIds.NEXT_ID.getAndIncrement();
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Each request runs from position to the end (length -1), is keyed by the provider's
     * customCacheKey and sends the provider's ICY metadata request headers; a null uri fails
     * checkNotNull.
     */
    public final RequestSpec buildDataSpec(long position) {
        Collections.emptyMap();
        String uri = this.provider.customCacheKey;
        Map httpRequestHeaders = MediaPeriodHost.ICY_METADATA_HEADERS;
        Uri uri2 = this.uri;
        StateChecks.checkNotNull(uri2, "The uri must be set.");
        return new RequestSpec(uri2, 0L, 1, null, httpRequestHeaders, position, -1L, uri, 6, null);
    }

    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !this.canceled) {
            loading: {
                try {
                    // Each pass reopens at the position kept in positionHolder, which starts at 0
                    // and is updated from the extractor after a pass.
                    long position = this.positionHolder.position;
                    RequestSpec spec = this.dataSpec = buildDataSpec(position);
                    long openedLength = this.dataSource.open(spec);
                    this.length = openedLength;
                    // open returns the bytes left from position, so the total is that plus
                    // position; for example, position 1000 with 5000 remaining gives 6000, while
                    // -1 stays -1.
                    if (openedLength != -1L) {
                        this.length = openedLength + position;
                    }
                    this.provider.icyHeaders = IcyHeaders.parse(this.dataSource.upstream.getResponseHeaders());
                    CountingDataSource dataSource = this.dataSource;
                    IcyHeaders headers = this.provider.icyHeaders;
                    DataSourceBase extractorDataSource;
                    int metadataInterval;
                    // With a metadata interval, the extractor reads through a MetadataDataSource
                    // built from that interval and this loader, and a separate track output is
                    // given the ICY format.
                    if (headers != null && (metadataInterval = headers.metadataInterval) != -1) {
                        extractorDataSource = new MetadataDataSource(dataSource, metadataInterval, this);
                        MediaPeriodHost mediaSourceCaptionFactory = this.provider;
                        (this.trackOutput = mediaSourceCaptionFactory.prepareTrackOutput(new TrackKey(0, true))).format(MediaPeriodHost.ICY_FORMAT);
                    } else {
                        extractorDataSource = dataSource;
                    }
                    this.extractorHolder.init(extractorDataSource, this.uri, this.dataSource.upstream.getResponseHeaders(), position, this.length, this.eventListener);
                    // An extractor of the ICY-aware type is flagged whenever ICY headers were
                    // parsed, even when they carry no interval.
                    if (this.provider.icyHeaders != null) {
                        Object iMp = this.extractorHolder.extractor;
                        if ((StreamExtractor) iMp instanceof IcyAwareExtractor) {
                            ((IcyAwareExtractor) (StreamExtractor) iMp).hasIcyMetadata = true;
                        }
                    }
                    // The seek passes both the byte position and positionUs.
                    if (this.firstPass) {
                        StreamExtractor extractor = (StreamExtractor) this.extractorHolder.extractor;
                        extractor.seek(position, this.positionUs);
                        this.firstPass = false;
                    }
                    reading: while (true) {
                        // Reading pauses once the loaded amount passes the provider's threshold.
                        long startPosition = position;
                        while (result == 0 && !this.canceled) {
                            try {
                                // Waits while loadCondition is closed; an interrupt is turned into
                                // InterruptedIOException so load still ends with an IOException.
                                LoadCondition condition = this.loadCondition;
                                synchronized (condition) {
                                    while (!condition.isOpen) {
                                        condition.wait();
                                    }
                                }
                            } catch (InterruptedException e) {
                                throw new InterruptedIOException();
                            }
                            StreamExtractor mediaPeriod = (StreamExtractor) this.extractorHolder.extractor;
                            mediaPeriod.getClass();
                            ExtractorInputSource input = (ExtractorInputSource) this.extractorHolder.input;
                            // A result of 1 leaves positionHolder holding the position to reopen
                            // at, because the code after the loop keeps it instead of overwriting
                            // it.
                            result = mediaPeriod.read(input, this.positionHolder);
                            position = this.extractorHolder.getPosition();
                            // Once the position is more than continueLoadingIntervalBytes past the
                            // start of this stretch, the condition is closed and the provider is
                            // asked to continue; the next wait blocks until it opens again. For
                            // example, with interval 1048576 and start 0, position 1048577
                            // triggers this, and the stretch restarts from there.
                            if (position > this.provider.continueLoadingIntervalBytes + startPosition) {
                                this.loadCondition.close();
                                MediaPeriodHost mediaSourceCaptionFactory2 = this.provider;
                                mediaSourceCaptionFactory2.handler.post(mediaSourceCaptionFactory2.continueLoadingRunnable);
                                continue reading;
                            }
                        }
                        // Reached when the extractor returns nonzero or loading is canceled.
                        break loading;
                    }
                } catch (Throwable e) {
                    // On any error the extractor's position is saved unless result is 1. The
                    // source is then closed, with close errors dropped, and the original error is
                    // rethrown.
                    if (result != 1 && this.extractorHolder.getPosition() != -1L) {
                        this.positionHolder.position = this.extractorHolder.getPosition();
                    }
                    CountingDataSource dataSource = this.dataSource;
                    int sdkInt = PlatformInfo.SDK_INT;
                    if (dataSource != null) {
                        try {
                            dataSource.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw e;
                }
            }
            // Result 1 becomes 0 so the outer loop reopens at the requested position. Any other
            // result saves the extractor's current position when it is known, and a nonzero result
            // ends the loop.
            if (result == 1) {
                result = 0;
            } else if (this.extractorHolder.getPosition() != -1L) {
                this.positionHolder.position = this.extractorHolder.getPosition();
            }
            CountingDataSource dataSource = this.dataSource;
            if (dataSource != null) {
                try {
                    dataSource.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
