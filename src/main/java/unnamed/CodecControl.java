/*
 * Declares the operations needed to drive media decoding through one object: picking tracks,
 * seeking and reading samples into a TrackOutput, and moving data through indexed input and output
 * buffers in the MediaCodec style, plus start, stop, flush, surface and parameter control.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.nio.ByteBuffer;

public interface CodecControl {
    int getTrackCount();
    MediaFormat getOutputFormat();
    ByteBuffer getInputBuffer(int index);
    void queueInputBuffer(int index, CryptoInfo info, long timeUs);
    void releaseOutputBuffer(int id);
    void seekTo(long position, int mode);
    void start();
    void stop();
    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);
    void selectTrack(int id);
    void setOutputSurface(Surface surface);
    void flush();
    boolean readSample(TrackOutput trackOutput);
    void setParameters(Bundle params);
    void queueOutputBuffer(int index, int offset, long timeUs, int flags);
    ByteBuffer getOutputBuffer(int index);
}
