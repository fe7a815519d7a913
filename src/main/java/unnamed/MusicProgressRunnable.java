package unnamed;

/**
 * Shows a playback position on a tool's screen, by kind. 0: the change-music tool's seek bar and
 * current time.
 */
public final class MusicProgressRunnable implements Runnable {
    public final Object target;
    public final long positionMs;
    public final int kind;

    public MusicProgressRunnable(Object target, long positionMs, int kind) {
        this.target = target;
        this.positionMs = positionMs;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ChangeMusicFragment fragment = (ChangeMusicFragment) target;
                fragment.progressBar.setProgress((int) positionMs);
                fragment.currentTime.setText(VideoCacheHelper.formatMinutesSeconds(positionMs));
                break;
            }
            default:
                break;
        }
    }
}
