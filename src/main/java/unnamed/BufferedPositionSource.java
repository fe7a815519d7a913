/*
 * SeekMap extension adding a buffer count, a position adjustment and a second duration getter.
 */
package unnamed;

public interface BufferedPositionSource extends SeekMap {

    int getBufferCount();

    long adjustPositionUs(long positionUs);

    long getDurationUs2();
}
