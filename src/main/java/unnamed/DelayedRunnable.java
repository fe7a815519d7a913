package unnamed;

import java.io.IOException;

/**
 * A step run a moment after a screen is set up, by kind. 0: the change-music tool loads the
 * video's own sound into its music player (the sound plays from there, so it can be replaced)
 * and allows replacing it. 1: the slideshow preview, just reset, moves its music back to the start.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ChangeMusicFragment fragment = (ChangeMusicFragment) target;
                if (fragment.mediaPlayer == null || fragment.attachedHost == null || fragment.audioUri == null) {
                    return;
                }
                try {
                    fragment.prepared.set(false);
                    fragment.mediaPlayer.reset();
                    fragment.mediaPlayer.setDataSource(fragment.attachedHost, fragment.audioUri);
                    fragment.mediaPlayer.setLooping(true);
                    fragment.mediaPlayer.prepareAsync();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                fragment.canReplace.set(true);
                break;
            }
            case 1: {
                // The slideshow preview was reset: its music goes back to the matching place.
                ProjectMainFragment fragment = (ProjectMainFragment) ((DelayedTaskRunnable) target).holder;
                if (fragment.mediaController != null && fragment.mediaController.prepared.get()) {
                    fragment.seekMediaPlayer();
                }
                break;
            }
            default:
                break;
        }
    }
}
