package unnamed;

/**
 * Told by MyVideoView when playback starts, so the screen's progress display follows it.
 */
public interface PlayStateListener {
    void startProgressUpdates();
}
