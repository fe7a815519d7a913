package unnamed;

/**
 * Asked to stop whatever preview is playing.
 */
public interface PlaybackListener {
    void stopPlayback();
}
