// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker (not public), as StudioDao's seek branch implements it.
package unnamed;

import java.io.IOException;

/**
 * Finds, in the input ahead of the current position, where a timestamp lies, for a binary search
 * seek over a stream without an index.
 */
public interface TimestampSearcher {
    TimestampSearchResult findSeekPoint(ExtractorInput input, long targetTimestamp) throws IOException;

    /** Called once the seek is over, to drop the peeked data. */
    void writePadding();
}
