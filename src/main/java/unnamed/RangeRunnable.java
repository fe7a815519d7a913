package unnamed;

/**
 * Shows a new range on a tool's screen, by kind. 2: the cut tool; the seek bar and the total time
 * span the range from start to limit (ms), and the video goes to its start.
 */
public final class RangeRunnable implements Runnable {
    public final Object target;
    public final long start;
    public final long limit;
    public final int kind;

    public RangeRunnable(Object target, long start, long limit, int kind) {
        this.target = target;
        this.start = start;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                CutVideoFragment fragment = (CutVideoFragment) target;
                long length = Math.max(0L, limit - start);
                fragment.progressSeekBar.setMax((int) length);
                fragment.progressSeekBar.setProgress(0);
                fragment.totalTimeText.setText(VideoCacheHelper.formatMinutesSeconds(length));
                fragment.currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(0L));
                fragment.videoPlayer.seekTo(Math.round(fragment.timelineView.getStartTimeMs()));
                break;
            }
            default:
                break;
        }
    }
}
