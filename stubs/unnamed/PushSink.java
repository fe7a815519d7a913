// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker (not public), as GradientColorHolder's seek branch implements it.
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * A FLAC timestamp search step (the shape of ExoPlayer's BinarySearchSeeker.TimestampSeeker,
 * which is not public): where the frame holding a time lies relative to the input's position.
 */
public interface PushSink {
    BinarySearchSeeker.TimestampSearchResult getSeekPoint(ExtractorInput input, long timeUs) throws IOException;

    void release();
}
