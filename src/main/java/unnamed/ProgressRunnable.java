package unnamed;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.activity.VideoActPlay;

/**
 * Periodic playback steps. For MusicPickerFragment: kind 1 keeps the preview inside the chosen
 * range (it reposts itself every 100 ms while playing); kind 0 replays the range after the track
 * completed. For SpeedVideoFragment (kind 1): shows the playback position on its seek bar and
 * current time. For VideoActPlay (kind 2): the position in percent on its seek bar and the current
 * time, every 100 ms while the video plays.
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final long positionMs;

    public ProgressRunnable(Object target, int kind) {
        this(target, 0L, kind);
    }

    public ProgressRunnable(Object target, long positionMs, int kind) {
        this.target = target;
        this.positionMs = positionMs;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (target instanceof MusicPickerFragment) {
            runMusicPicker((MusicPickerFragment) target);
        } else if (target instanceof SpeedVideoFragment && kind == 1) {
            SpeedVideoFragment fragment = (SpeedVideoFragment) target;
            fragment.progressSeekBar.setProgress((int) positionMs);
            fragment.currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(positionMs));
        } else if (target instanceof VideoActPlay && kind == 2) {
            VideoActPlay activity = (VideoActPlay) target;
            int duration = activity.videoView.getDuration();
            int position = activity.videoView.getCurrentPosition();
            if (duration > 0) {
                activity.seekBar.setProgress((int) (position * 100L / duration));
            }
            activity.currentDurationText.setText(VideoCacheHelper.formatMinutesSeconds(position));
            if (activity.videoView.isPlaying()) {
                activity.handler.postDelayed(this, 100L);
            }
        }
    }

    private void runMusicPicker(MusicPickerFragment picker) {
        MediaPlayer player = picker.mediaPlayer;
        switch (kind) {
            case 0:
                // A failed file is not replayed; the play/pause icon shows paused.
                if (player == null || picker.loadError.get()) {
                    picker.playing = false;
                    if (picker.ivPlayPause != null) {
                        picker.ivPlayPause.setSelected(true);
                    }
                    return;
                }
                if (picker.playing) {
                    player.seekTo(picker.rangeStartMs);
                    player.start();
                    picker.handler.postDelayed(picker.progressUpdater, 100);
                }
                break;
            case 1:
                if (player == null || !picker.playing) {
                    return;
                }
                try {
                    // Past the end of the range playback jumps back to its start.
                    if (player.isPlaying() && picker.rangeEndMs != -1
                            && player.getCurrentPosition() >= picker.rangeEndMs) {
                        player.seekTo(picker.rangeStartMs);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                picker.handler.postDelayed(this, 100);
                break;
            default:
                break;
        }
    }
}
