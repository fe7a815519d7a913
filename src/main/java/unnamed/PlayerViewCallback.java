package unnamed;

/**
 * Marks the activity that hosts an ExoPlayerView; the view reaches the activity's player and
 * seek overlays through it.
 */
public interface PlayerViewCallback {
}
