// Stand-in for the media player library's record of an extractor's stream duration (DelegatingSource, SourceHolder).
package unnamed;

/**
 * What an extractor has learned about its stream so far: the duration in microseconds, or
 * -9223372036854775807L (unset) while unknown.
 */
public final class SourceInfo {
    public long duration = -9223372036854775807L;
}
