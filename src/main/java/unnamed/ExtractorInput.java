/*
 * Declares a byte input on top of ExoPlayer's DataReader with two cursors: read and skip calls
 * advance the read position, while peek calls read ahead and advance a separate peek position
 * without consuming bytes. resetPeekPosition moves the peek position back to the read position,
 * and skipPeeked consumes bytes that were already peeked. The OrEof variants return a boolean
 * instead of failing outright at end of input.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface ExtractorInput extends com.google.android.exoplayer2.upstream.DataReader {
    boolean peekFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, SourceReadException;

    void peekFully(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, SourceReadException;

    int peek(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, SourceReadException;

    boolean readFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, SourceReadException;

    void readFully(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, SourceReadException;

    void skipPeeked(int length) throws EOFException, InterruptedIOException, SourceReadException;

    void skipFully(int length) throws EOFException, InterruptedIOException, SourceReadException;

    int peekUnsignedByte() throws EOFException, InterruptedIOException, SourceReadException;

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();

}
