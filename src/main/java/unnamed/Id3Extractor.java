/*
 * Detects and reads a stream of sync-framed packets that may start with ID3 tags. sniff skips any
 * leading ID3 tags, then tries up to 8192 start offsets to find four back-to-back frames whose
 * sizes chain correctly. init registers the reader's track and a seek map. read then passes
 * 16384-byte chunks to the reader until input ends, and seek clears the flag so the next read
 * restarts timestamps at zero.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class Id3Extractor implements Extractor {
    public final Id3Reader reader;
    /**
     * Reused on every read; its 16384-byte array is refilled each call.
     */
    public final ParsableByteArray buffer;
    public boolean initialized;

    public Id3Extractor() {
        this.reader = new Id3Reader(null);
        this.buffer = new ParsableByteArray(16384);
    }


    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException, ParserException {
        // Ten bytes hold an ID3 header; the frame check peeks only seven of them.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;

        while (true) {
            DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
            extractorInput.peekFullyOrEof(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker; tags are skipped before looking for frames
            if (scratch.readUnsignedInt24() != 4801587) {
                // No more tags: rewind the peek and start the frame search just after the last
                // skipped tag.
                extractorInput.peekBufferPosition = 0;
                extractorInput.advancePeekPosition(startPos, false);
                int startPosCopy = startPos;

                while (true) {
                    // Reset on every byte shift, so the four frames must be consecutive from one
                    // start offset.
                    int validFrameCount = 0;

                    while (true) {
                        int headerSize = 7;
                        extractorInput.peekFullyOrEof(scratch.data, 0, 7, false);
                        scratch.setPosition(0);
                        int syncBits = scratch.readUnsignedShort();
                        // Either accepted sync value passes; anything else moves the candidate
                        // start forward one byte, and the search gives up after 8192 failed
                        // offsets past the tags.
                        if (syncBits != 44096 && syncBits != 44097) {
                            extractorInput.peekBufferPosition = 0;
                            ++startPosCopy;
                            if (startPosCopy - startPos >= 8192) {
                                return false;
                            }

                            extractorInput.advancePeekPosition(startPosCopy, false);
                            break;
                        }

                        ++validFrameCount;
                        if (validFrameCount >= 4) {
                            return true;
                        }

                        // frame size from the sync frame header
                        byte[] header = scratch.data;
                        int frameSize;
                        if (header.length < 7) {
                            frameSize = -1;
                        } else {
                            // Size comes from bytes 2-3. The value 65535 means the real size is
                            // the 24-bit field in bytes 4-6 with a 7-byte header; otherwise the
                            // header is 4 bytes. The second sync value adds 2 more. E.g. bytes 2-3
                            // of 256 with the first sync value give 260.
                            int payloadSize = (header[2] & 0xff) << 8 | header[3] & 0xff;
                            if (payloadSize == 65535) {
                                payloadSize = (header[4] & 0xff) << 16 | (header[5] & 0xff) << 8 | header[6] & 0xff;
                            } else {
                                headerSize = 4;
                            }
                            if (syncBits == 44097) {
                                headerSize += 2;
                            }
                            frameSize = payloadSize + headerSize;
                        }
                        if (frameSize == -1) {
                            return false;
                        }

                        // Seven bytes of this frame were already peeked, so only the rest is
                        // skipped to land on the next sync word.
                        frameSize -= 7;
                        extractorInput.advancePeekPosition(frameSize, false);
                    }
                }
            }

            // Past the 3-byte marker, skip 3 more bytes to reach the 4-byte synch-safe size at
            // bytes 6-9; the next search starts past this tag's 10-byte header and body.
            scratch.skipBytes(3);
            int framePosition = scratch.readSynchSafeInt();
            startPos += framePosition + 10;
            // The 10 header bytes are already peeked, so advancing by the body size reaches the
            // byte after the tag.
            extractorInput.advancePeekPosition(framePosition, false);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMapImpl(-9223372036854775807L));
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing the flag makes the next read restart the reader's timestamp at zero.
        this.initialized = false;
        this.reader.seek();
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws EOFException, InterruptedIOException, ParserException {
        ParsableByteArray buffer = this.buffer;
        // Reads at most one buffer's worth; -1 marks end of input and is passed straight back.
        int bytesRead = input.readSome(buffer.data, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        // Position and limit frame exactly the bytes read in this call, so the reader is handed
        // only those.
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!this.initialized) {
            this.reader.timestampUs = 0L;
            this.initialized = true;
        }
        this.reader.consume(buffer);
        // Every chunk returns 0; only end of input returns -1.
        return 0;
    }
}
