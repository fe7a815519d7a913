/*
 * Copies bytes from a private view of a ByteBuffer into caller buffers; close does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class ByteBufferDataReader implements Closeable {
    public final ByteBuffer buffer;

    public ByteBufferDataReader(ByteBuffer byteBuffer) {
        // duplicate gives the reader its own position and limit, so reads never move the caller's
        // buffer.
        this.buffer = byteBuffer.duplicate();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    public final int readInto(ByteBuffer target) {
        ByteBuffer source = this.buffer;
        // -1 is returned only when the source is exhausted and the target has room. Otherwise the
        // smaller remaining count is copied: 10 bytes against 4 free copies 4, and a full target
        // yields 0.
        if (source.remaining() != 0 || target.remaining() <= 0) {
            int min = Math.min(target.remaining(), source.remaining());
            byte[] bytes = new byte[min];
            source.get(bytes);
            target.put(bytes);
            return min;
        }
        return -1;
    }

    public final long getPosition() {
        return this.buffer.position();
    }
}
