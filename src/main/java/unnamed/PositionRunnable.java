package unnamed;

/**
 * Shows a playback position on a tool's screen, by kind. 0: the change-music tool's seek bar and
 * current time. 1: the cut tool; past the end of the selected range playback stops and goes back to
 * the range start.
 */
public final class PositionRunnable implements Runnable {
    public final Object target;
    public final long positionMs;
    public final int kind;

    public PositionRunnable(Object target, long positionMs, int kind) {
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
            case 1: {
                CutVideoFragment fragment = (CutVideoFragment) target;
                long start = Math.round(fragment.timelineView.getStartTimeMs());
                long end = start + Math.round(fragment.timelineView.getSelectedDurationMs());
                long position = positionMs;
                if (position >= end && fragment.isPlaying.get()) {
                    fragment.pausePlayback();
                    fragment.videoPlayer.seekTo((int) start);
                    position = start;
                }
                long shown = Math.max(0L, position - start);
                fragment.progressSeekBar.setProgress((int) shown);
                fragment.currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(shown));
                break;
            }
            default:
                break;
        }
    }
}
