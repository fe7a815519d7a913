// Stand-in for the media library's reader over a byte array: the data and the range to read.
package unnamed;

public final class ByteChunkReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteChunkReader(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
    }
}
