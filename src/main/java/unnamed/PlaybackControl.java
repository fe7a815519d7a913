/*
 * Reports a player's duration, position and play state, seeks, and checks a MediaReference.
 */
package unnamed;

public interface PlaybackControl
{
    long getDuration();

    long getPosition();

    void seekTo(long pos);

    boolean isPlaying();

    boolean canHandle(MediaReference reference);
}
