/*
 * Splits each open request at headLength into at most two sub-requests, one per source, and lets a
 * single read span the boundary. bytesRead tracks the absolute position in the stream. open must
 * run before read, and close closes both sources.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

// Serves the first headLength bytes from one source and everything after from another.
public final class RangeDataSource implements ReadableSource {
    public long bytesRead;
    public final ReadableSource headSource;
    public final long headLength;
    public final ReadableSource tailSource;
    public Uri uri;
    private boolean tailOpen;

    public RangeDataSource(HeadSource headSource, int headLength, ReadableSource tailSource) {
        this.headSource = headSource;
        this.headLength = headLength;
        this.tailSource = tailSource;
    }

    @Override
    public void addTransferListener(TransferObserver listener) {
    }

    @Override
    public void close() throws IOException {
        this.headSource.close();
        this.tailSource.close();
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public Map getResponseHeaders() {
        return ReadOnlyMap.EMPTY;
    }

    @Override
    public long open(SourceSpec spec) throws IOException {
        long headBytes;
        this.uri = spec.uri;
        long position = spec.position;
        long length = spec.length;
        SourceSpec tailSpec = null;
        long headLength = this.headLength;
        // A head request exists only when the start lies before headLength; length -1 reads up to
        // the boundary. With headLength 100, position 40 and length 100, the head covers 40..99,
        // which is 60 bytes.
        SourceSpec headSpec = position < headLength ? new SourceSpec(spec.uri, position, length == -1 ? headLength - position : Math.min(length, headLength - position)) : null;
        if (length == -1 || position + length > headLength) {
            Uri uri = spec.uri;
            long max = Math.max(headLength, position);
            // The tail starts at the later of headLength and position: in the same example it is
            // 100..139, min(100, 140 - 100) = 40 bytes; position 150 and length 10 give a tail of
            // 10 bytes from 150.
            tailSpec = new SourceSpec(uri, max, length != -1 ? Math.min(length, (position + length) - headLength) : -1L);
        }
        if (headSpec != null) {
            headBytes = this.headSource.open(headSpec);
        } else {
            headBytes = 0;
        }
        long tailBytes = tailSpec != null ? this.tailSource.open(tailSpec) : 0L;
        this.tailOpen = tailSpec != null;
        // bytesRead starts at the requested position, not 0, so the boundary test in read compares
        // absolute offsets.
        this.bytesRead = position;
        // If either side reports an unknown length (-1), the combined length is unknown too.
        if (headBytes == -1 || tailBytes == -1) {
            return -1L;
        }
        return headBytes + tailBytes;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long position = this.bytesRead;
        long headLength = this.headLength;
        int headRead = 0;
        int total = 0;
        if (position < headLength) {
            // Head reads are capped at the boundary, so the head source never serves bytes past
            // headLength.
            int min = (int) Math.min(length, headLength - position);
            int read = this.headSource.read(buffer, offset, min);
            total = read + 0;
            position = this.bytesRead + read;
            this.bytesRead = position;
            headRead = read;
        }
        if (position >= this.headLength) {
            if (!this.tailOpen) {
                // With no tail open, reaching the boundary is end of input: -1 unless head bytes
                // came back or zero bytes were asked for.
                return total != 0 || length == 0 ? total : -1;
            }
            // Fills the rest of the caller's buffer after the head bytes, so one call can return
            // bytes from both sources.
            int tailRead = this.tailSource.read(buffer, offset + headRead, length - headRead);
            if (tailRead == -1) {
                // End of the tail after some head bytes returns those bytes; -1 only when nothing
                // was read.
                return total > 0 ? total : -1;
            }
            total += tailRead;
            this.bytesRead += tailRead;
        }
        return total;
    }
}
