/*
 * Parses a FLAC stream into one audio track, driven as a state machine by repeated read calls.
 * States 0 to 4 run in order: peek past ID3 data and keep any non-empty metadata, keep the first
 * 42 bytes for the format, check the stream marker, walk the metadata blocks to build streamInfo,
 * then check the first frame's sync code and publish a seek map. State 5 repeats: it scans a
 * 32768-byte buffer for the next frame header and writes each frame as one sample with its time.
 * seek clears the buffer and, at position 0, restarts from state 0.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WavExtractor implements Extractor {
    /**
     * Reused holder that FrameSync.check fills; its timeUs carries the sample number of the frame
     * that was found.
     */
    public final SampleHolder seekResult;
    public final boolean id3Disabled;

    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    /**
     * Stream parameters from the metadata blocks; the object is rebuilt as each block is read and
     * is set before state 4.
     */
    public DataSource2 streamInfo;
    /**
     * Binary-search seeker, set only when there is no seek table but the length and total samples
     * are known; state 5 defers to it while a seek is pending.
     */
    public BigEndianReader seekMap;
    /**
     * ID3 metadata from state 0, or null when there is none or it is empty; it is merged into the
     * track format.
     */
    public Metadata metadata;

    /**
     * Bytes of each frame skipped before the search for the next header: the larger of
     * minFrameSize and 6.
     */
    public int maxFrameSize;
    /**
     * The first frame's two header bytes, kept so later frame headers can be matched against them.
     */
    public int frameSyncCode;
    /**
     * Holds a sample number, not microseconds: it is divided by sampleRate only when a sample's
     * time is written, and -1 means it must be read from the next frame header.
     */
    public long timeUs;
    /**
     * Bytes of the current frame already passed to trackOutput but not yet closed by
     * sampleMetadata.
     */
    public int pendingBytes;

    /**
     * First 42 bytes of the stream, peeked in state 1 and handed to createFormat.
     */
    public final byte[] streamInfoBuffer = new byte[42];
    /**
     * Read buffer for frame data; its limit marks the valid bytes and its position marks the scan
     * point.
     */
    public final ParsableByteArray scratchBuffer = new ParsableByteArray(0, new byte[32768]);

    /**
     * Parse stage from 0 to 5; read dispatches on it.
     */
    public int state;

    public WavExtractor() {
        this.id3Disabled = false;
        this.seekResult = new SampleHolder();
        this.state = 0;
    }

    @Override
    public final void release() {
    }

    /**
     * After the ID3 peek, four bytes are peeked and compared with the stream marker as a
     * big-endian unsigned number, so nothing is consumed.
     */
    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws EOFException, InterruptedIOException, DataReadException {
        MetadataParser id3Parser = Id3Parsers.ID3_PARSER;
        Metadata id3Metadata = (new RetryCallback(21)).extract(extractorInput, id3Parser);
        if (id3Metadata != null) {
            int entryCount = id3Metadata.entries.length;
        }

        byte[] scratch = new byte[4];
        ((DefaultExtractorInput) extractorInput).peekFullyOrEof(scratch, 0, 4, false);
        // Each byte is masked with 255 so that negative bytes do not sign-extend before shifting.
        long marker = ((long) scratch[0] & 255L) << 24;
        marker |= ((long) scratch[1] & 255L) << 16;
        marker |= ((long) scratch[2] & 255L) << 8;
        marker |= (long) scratch[3] & 255L;
        // "fLaC" stream marker
        return marker == 1716281667L;
    }

    /**
     * Declares the one track this extractor writes and closes the track list right away.
     */
    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        this.trackOutput = output.track(0, 1);
        output.endTracks();
    }

    /**
     * Position 0 restarts header parsing from state 0; any other position lets the binary seeker,
     * if present, flush to timeUs. A nonzero time sets timeUs to -1 so that the next frame's
     * header supplies the sample number, while time 0 starts from sample 0. Pending bytes and the
     * buffer are cleared so that no partial frame carries across the seek.
     */
    @Override
    public final void seek(long position, long timeUs) {
        if (position == 0L) {
            this.state = 0;
        } else if (this.seekMap != null) {
            this.seekMap.flush(timeUs);
        }

        long nextTimeUs;
        if (timeUs != 0L) {
            nextTimeUs = -1L;
        } else {
            nextTimeUs = 0L;
        }

        this.timeUs = nextTimeUs;
        this.pendingBytes = 0;
        this.scratchBuffer.reset(0);
    }

    /**
     * Advances one step per call. Returning 0 asks the caller to call again and -1 marks the end
     * of input, while state 5 may return the seeker's result instead.
     */
    @Override
    public final int read(ExtractorInput extractorInput, SampleHolder seekPosition) throws EOFException, InterruptedIOException, DataReadException, ParserException {
        switch (this.state) {
            case 0: {
                boolean id3Enabled = !this.id3Disabled;
                extractorInput.resetPeekPosition();
                // The start is recorded so that the bytes the metadata parser peeked can then be
                // skipped for real.
                long peekPosition = extractorInput.getPeekPosition();
                MetadataParser id3Parser;
                if (id3Enabled) {
                    id3Parser = null;
                } else {
                    id3Parser = Id3Parsers.ID3_PARSER;
                }

                Metadata id3Metadata = (new RetryCallback(21)).extract(extractorInput, id3Parser);
                Metadata nonEmptyMetadata;
                // An empty tag is stored as null, so createFormat receives no metadata.
                if (id3Metadata != null && id3Metadata.entries.length != 0) {
                    nonEmptyMetadata = id3Metadata;
                } else {
                    nonEmptyMetadata = null;
                }

                extractorInput.skipFully((int) (extractorInput.getPeekPosition() - peekPosition));
                this.metadata = nonEmptyMetadata;
                this.state = 1;
                return 0;
            }
            case 1:
                // The bytes are only peeked, so state 2 reads the same bytes again from the start.
                extractorInput.peekFully(this.streamInfoBuffer, 0, this.streamInfoBuffer.length);
                extractorInput.resetPeekPosition();
                this.state = 2;
                return 0;
            case 2: {
                byte[] markerBytes = new byte[4];
                extractorInput.readFully(markerBytes, 0, 4);
                // The bytes are assembled big-endian as in sniff, but here a mismatch is fatal
                // instead of returning false.
                long marker = ((long) markerBytes[0] & 255L) << 24;
                marker |= ((long) markerBytes[1] & 255L) << 16;
                marker |= ((long) markerBytes[2] & 255L) << 8;
                if ((marker | (long) markerBytes[3] & 255L) != 1716281667L) {
                    throw new ParserException("Failed to read FLAC stream marker.");
                }

                this.state = 3;
                return 0;
            }
            case 3: {
                DataSource2 streamInfo = this.streamInfo;
                boolean lastMetadataBlock;
                // Each pass peeks the 4-byte block header: isLast reads the last-block flag, then
                // a 7-bit type and a 24-bit length follow. blockLength adds 4, so the branches
                // read the header together with the body, which is why the comment and picture
                // parsers skip 4 bytes first.
                do {
                    extractorInput.resetPeekPosition();
                    byte[] scratch = new byte[4];
                    StreamFormat header = new StreamFormat(scratch, 2);
                    extractorInput.peekFully(header.data, 0, 4);
                    lastMetadataBlock = header.isLast();
                    int blockType = header.readBits(7);
                    int blockLength = header.readBits(24) + 4;
                    // Type 0 is read as 38 bytes including the header and becomes the first
                    // streamInfo. Every later block needs it, so any other block that arrives
                    // first throws.
                    if (blockType == 0) {
                        byte[] streamInfoBlock = new byte[38];
                        extractorInput.readFully(streamInfoBlock, 0, 38);
                        streamInfo = new DataSource2(4, streamInfoBlock);
                    } else {
                        if (streamInfo == null) {
                            throw new IllegalArgumentException();
                        }

                        // DataSource2 is rebuilt rather than changed, copying every field and
                        // replacing only the seek table or the metadata.
                        if (blockType == 3) {
                            ParsableByteArray data = new ParsableByteArray(blockLength);
                            extractorInput.readFully(data.data, 0, blockLength);
                            SeekTable table = ColorCallback.parseSeekTable(data);
                            streamInfo = new DataSource2(streamInfo.minBlockSizeSamples, streamInfo.maxBlockSizeSamples,
                                    streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate,
                                    streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples, table,
                                    streamInfo.metadata);
                        } else {
                            Metadata metadata = streamInfo.metadata;
                            if (blockType == 4) {
                                ParsableByteArray data = new ParsableByteArray(blockLength);
                                extractorInput.readFully(data.data, 0, blockLength);
                                data.skipBytes(4);
                                List comments = Arrays.asList((String[]) Assertions.parseVorbisComment(data, false, false).values);
                                Metadata vorbisMetadata = DataSource2.createMetadata(comments, Collections.emptyList());
                                // When both exist, the comment entries are appended to the
                                // metadata already held; otherwise whichever one is non-null is
                                // kept.
                                if (metadata != null) {
                                    if (vorbisMetadata != null) {
                                        metadata = metadata.copyWithAppendedEntries(vorbisMetadata.entries);
                                    }
                                    vorbisMetadata = metadata;
                                }

                                streamInfo = new DataSource2(streamInfo.minBlockSizeSamples, streamInfo.maxBlockSizeSamples,
                                        streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate,
                                        streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples,
                                        streamInfo.seekTable, vorbisMetadata);
                            } else if (blockType == 6) {
                                ParsableByteArray data = new ParsableByteArray(blockLength);
                                extractorInput.readFully(data.data, 0, blockLength);
                                data.skipBytes(4);
                                // Picture fields are read in order: type, length-prefixed MIME
                                // type and description, width, height, depth, color count, then
                                // the length-prefixed picture bytes.
                                int pictureType = data.readInt();
                                String mimeType = data.readString(data.readInt(), Charsets.MIME_CHARSET);
                                String description = data.readString(data.readInt(), Charsets.DESCRIPTION_CHARSET);
                                int width = data.readInt();
                                int height = data.readInt();
                                int depth = data.readInt();
                                int colors = data.readInt();
                                int pictureDataLength = data.readInt();
                                byte[] pictureData = new byte[pictureDataLength];
                                data.readBytes(pictureData, 0, pictureDataLength);
                                List pictures = Collections.singletonList(new PictureFrame(pictureType, mimeType,
                                        description, width, height, depth, colors, pictureData));
                                Metadata pictureMetadata = DataSource2.createMetadata(Collections.emptyList(), pictures);
                                // Merged the same way as the comments: appended when both exist,
                                // otherwise whichever one is non-null is kept.
                                if (metadata != null) {
                                    if (pictureMetadata != null) {
                                        metadata = metadata.copyWithAppendedEntries(pictureMetadata.entries);
                                    }
                                    pictureMetadata = metadata;
                                }

                                streamInfo = new DataSource2(streamInfo.minBlockSizeSamples, streamInfo.maxBlockSizeSamples,
                                        streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate,
                                        streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples,
                                        streamInfo.seekTable, pictureMetadata);
                            } else {
                                // Other block types are skipped whole, header included.
                                extractorInput.skipFully(blockLength);
                            }
                        }
                    }

                    // Stored on each pass, so the field holds everything read so far.
                    this.streamInfo = streamInfo;
                } while (!lastMetadataBlock);

                // State 5 skips this many bytes of each frame before searching for the next
                // header; the floor of 6 applies when minFrameSize is smaller.
                this.maxFrameSize = Math.max(streamInfo.minFrameSize, 6);
                // The 42 bytes peeked in state 1 and the ID3 metadata both go into the track
                // format.
                trackOutput.format(this.streamInfo.createFormat(this.streamInfoBuffer, this.metadata));
                this.state = 4;
                return 0;
            }
            case 4: {
                extractorInput.resetPeekPosition();
                byte[] scratch = new byte[2];
                extractorInput.peekFully(scratch, 0, 2);
                // The two bytes form a 16-bit value whose top 14 bits must match the sync code;
                // all 16 bits are kept in frameSyncCode.
                int highByte = (scratch[0] & 255) << 8;
                int frameStartMarker = (scratch[1] & 255) | highByte;
                // Frame sync code: 14 bits 0x3FFE
                if ((frameStartMarker >> 2) != 16382) {
                    extractorInput.resetPeekPosition();
                    throw new ParserException("First frame does not start with sync code.");
                }

                // The bytes are only peeked, so the frame stays in the input for state 5.
                extractorInput.resetPeekPosition();
                this.frameSyncCode = frameStartMarker;
                ExtractorOutput output = this.extractorOutput;
                long position = extractorInput.getPosition();
                long length = extractorInput.getLength();
                DataSource2 streamInfo = this.streamInfo;
                TimeSeriesSource seekMap;
                // A seek table gives a table-based seek map. Otherwise, a known length and sample
                // count give a binary-search seeker, and failing both only the duration is
                // published.
                if (streamInfo.seekTable != null) {
                    seekMap = new SeekMapImpl(streamInfo, position);
                } else if (length != -1L && streamInfo.totalSamples > 0L) {
                    int frameSyncCode = this.frameSyncCode;
                    SeekBuilder seekBuilder = new SeekBuilder(4, streamInfo);
                    GradientColorHolder gradientColorHolder = new GradientColorHolder(streamInfo, frameSyncCode);
                    long durationUs = streamInfo.getDurationUs();
                    long totalSamples = streamInfo.totalSamples;
                    int minFrameSize = streamInfo.minFrameSize;
                    int maxFrameSize = streamInfo.maxFrameSize;
                    long approxBytesPerFrame;
                    if (maxFrameSize > 0) {
                        // Example: frames of 1000 to 3000 bytes give (3000 + 1000) / 2 + 1 = 2001
                        // bytes.
                        approxBytesPerFrame = ((long) maxFrameSize + minFrameSize) / 2L + 1L;
                    } else {
                        // Without a max frame size, the estimate comes from the block size: fixed
                        // 4096-sample blocks with 2 channels at 16 bits give 4096 * 2 * 16 / 8 +
                        // 64 = 16448 bytes. Unequal or zero block sizes fall back to 4096 samples.
                        int maxBlockSize = streamInfo.maxBlockSizeSamples;
                        int minBlockSize = streamInfo.minBlockSizeSamples;
                        approxBytesPerFrame = (minBlockSize == maxBlockSize && minBlockSize > 0 ? minBlockSize : 4096L)
                                * streamInfo.channels * streamInfo.bitsPerSample / 8L + 64L;
                    }

                    int minimumSearchRange = Math.max(6, minFrameSize);
                    this.seekMap = new BigEndianReader(seekBuilder, gradientColorHolder, durationUs, totalSamples,
                            position, length, approxBytesPerFrame, minimumSearchRange);
                    // The output receives the seeker's own seekMap, so seeks are routed through
                    // it.
                    seekMap = (TimeSeriesSource) this.seekMap.seekMap;
                } else {
                    seekMap = new SeekMapImpl(streamInfo.getDurationUs());
                }

                output.seekMap(seekMap);
                this.state = 5;
                return 0;
            }
            case 5: {
                BigEndianReader seeker = this.seekMap;
                // While the seeker has a seek in progress, reading is handed to it.
                if (seeker != null && seeker.seekOperationParams != null) {
                    return seeker.read(extractorInput, seekPosition);
                }

                // After a seek to a nonzero time, the sample number is read from the next frame
                // header before any data is copied.
                if (this.timeUs == -1L) {
                    DataSource2 streamInfo = this.streamInfo;
                    extractorInput.resetPeekPosition();
                    // Header byte 1 is peeked and its low bit selects variable block size; the
                    // coded number then starts at byte 4.
                    extractorInput.skipPeeked(1);
                    byte[] scratch = new byte[1];
                    extractorInput.peekFully(scratch, 0, 1);
                    boolean variableBlockSize = (scratch[0] & 1) == 1;
                    extractorInput.skipPeeked(2);
                    int headerLength;
                    // The number is read as up to 7 bytes for a variable-size frame and up to 6
                    // for a fixed-size one.
                    if (variableBlockSize) {
                        headerLength = 7;
                    } else {
                        headerLength = 6;
                    }

                    ParsableByteArray header = new ParsableByteArray(headerLength);
                    byte[] data = header.data;

                    int bytesRead;
                    int totalRead;
                    for (totalRead = 0; totalRead < headerLength; totalRead += bytesRead) {
                        bytesRead = extractorInput.peek(data, totalRead, headerLength - totalRead);
                        // At end of input the limit is cut to what was peeked, so decoding sees only
                        // real bytes.
                        if (bytesRead == -1) {
                            break;
                        }
                    }

                    header.setLimit(totalRead);
                    extractorInput.resetPeekPosition();

                    long sampleNumber;
                    try {
                        long number = header.readDecimalLong();
                        // A fixed-size frame codes a frame number; for example, 4096-sample blocks
                        // and frame 10 give sample 40960.
                        sampleNumber = variableBlockSize ? number : number * streamInfo.maxBlockSizeSamples;
                    } catch (NumberFormatException e) {
                        // A malformed number is reported as a parse error.
                        throw new ParserException();
                    }

                    this.timeUs = sampleNumber;
                    // No bytes have been consumed, so the frame is copied on the next call.
                    return 0;
                }

                ParsableByteArray buffer = this.scratchBuffer;
                int limit = buffer.limit;
                boolean endOfInput = true;
                // The buffer is refilled up to 32768 bytes, and readAvailable returning -1 means
                // the input has ended.
                if (limit < 32768) {
                    int numBytesRead = extractorInput.readAvailable(buffer.data, limit, 32768 - limit);
                    if (numBytesRead != -1) {
                        endOfInput = false;
                    }

                    if (!endOfInput) {
                        buffer.setLimit(limit + numBytesRead);
                    } else if (buffer.bytesLeft() == 0) {
                        // Example: sample 88200 at 44100 Hz gives 88200 * 1000000 / 44100 =
                        // 2000000 microseconds.
                        long mediaTimeUs = this.timeUs * 1000000L / this.streamInfo.sampleRate;
                        trackOutput.sampleMetadata(mediaTimeUs, 1, this.pendingBytes, 0, null);
                        return -1;
                    }
                } else {
                    endOfInput = false;
                }

                int frameOffset = buffer.position;
                int pendingBytes = this.pendingBytes;
                int maxFrameSize = this.maxFrameSize;
                // The frame's first maxFrameSize bytes, less those already written, are skipped so
                // that the search starts past the frame's own header.
                if (pendingBytes < maxFrameSize) {
                    buffer.skipBytes(Math.min(maxFrameSize - pendingBytes, buffer.bytesLeft()));
                }

                int searchPosition = buffer.position;
                long nextSampleNumber;
                search:
                while (true) {
                    // The last 16 bytes are scanned only at the end of input, because a header
                    // that near the limit may be incomplete; otherwise the loop stops and waits
                    // for more data.
                    int searchLimit = buffer.limit - 16;
                    SampleHolder seekResult = this.seekResult;
                    if (searchPosition > searchLimit) {
                        if (endOfInput) {
                            // At the end of input, the scan goes on up to the limit minus
                            // maxFrameSize; with no match, the position moves to the limit so that
                            // the rest of the data joins the current frame.
                            while (true) {
                                int bufferLimit = buffer.limit;
                                if (searchPosition <= bufferLimit - this.maxFrameSize) {
                                    buffer.setPosition(searchPosition);
                                    boolean isValid = false;
                                    try {
                                        isValid = FrameSync.check(buffer, this.streamInfo, this.frameSyncCode, seekResult);
                                    } catch (IndexOutOfBoundsException e) {
                                        // A frame cut off at the end of the input is not a match.
                                    }
                                    if (buffer.position > buffer.limit || !isValid) {
                                        searchPosition++;
                                        continue;
                                    }
                                    buffer.setPosition(searchPosition);
                                    nextSampleNumber = seekResult.timeUs;
                                    break search;
                                }
                                buffer.setPosition(bufferLimit);
                                break;
                            }
                        } else {
                            // The scan point stays put, so the bytes before it are written as part
                            // of the current frame and the rest waits for the next call.
                            buffer.setPosition(searchPosition);
                        }
                        // A value of -1 means no next header was found, so the current sample
                        // stays open.
                        nextSampleNumber = -1L;
                        break;
                    }

                    buffer.setPosition(searchPosition);
                    // FrameSync.check moves the position, so it is reset to the match before the
                    // frame is cut.
                    if (FrameSync.check(buffer, this.streamInfo, this.frameSyncCode, seekResult)) {
                        buffer.setPosition(searchPosition);
                        nextSampleNumber = seekResult.timeUs;
                        break;
                    }

                    searchPosition++;
                }

                // The bytes from the frame start to the next header, or to the scan point, go to
                // the track now; pendingBytes keeps the running size across calls.
                int sampleSize = buffer.position - frameOffset;
                buffer.setPosition(frameOffset);
                trackOutput.sampleData(sampleSize, buffer);
                int bytesWritten = this.pendingBytes += sampleSize;
                // Once the next header is found, the finished frame is closed as a sample of
                // bytesWritten bytes at its own time, and the next frame's sample number takes
                // over.
                if (nextSampleNumber != -1L) {
                    long mediaTimeUs = this.timeUs * 1000000L / this.streamInfo.sampleRate;
                    trackOutput.sampleMetadata(mediaTimeUs, 1, bytesWritten, 0, null);
                    this.pendingBytes = 0;
                    this.timeUs = nextSampleNumber;
                }

                // With fewer than 16 bytes left, the remainder moves to the front so the next
                // refill has room; for example, 10 bytes at position 32758 move to 0 with limit
                // 10.
                if (buffer.bytesLeft() < 16) {
                    int bytesLeft = buffer.bytesLeft();
                    byte[] data = buffer.data;
                    System.arraycopy(data, buffer.position, data, 0, bytesLeft);
                    buffer.setPosition(0);
                    buffer.setLimit(bytesLeft);
                }

                return 0;
            }
            default:
                throw new IllegalStateException();
        }
    }
}
