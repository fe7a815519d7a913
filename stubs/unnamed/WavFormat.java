// Stand-in for the media player library's package-private WavFormat: the sample rate and block size of a WAV stream.
package unnamed;

public final class WavFormat {
    public final int sampleRate;
    public final int blockSize;

    public WavFormat(int sampleRate, int blockSize) {
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
    }
}
