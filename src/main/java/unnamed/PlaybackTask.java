package unnamed;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's playback check, by kind. Kind 4: once the song passes the end of the chosen part
 * it goes back to its start; checks again every second while playing.
 */
public final class PlaybackTask implements Runnable {
    public final SongActEdit activity;
    public final Object owner;
    public final int kind;

    public PlaybackTask(SongActEdit activity, Object owner, int kind) {
        this.activity = activity;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4 || !activity.isPlaying || activity.mediaPlayer == null) {
            return;
        }
        try {
            if (activity.mediaPlayer.getCurrentPosition() >= activity.rangeSeekBar.getSelectedMaxValue()) {
                activity.mediaPlayer.seekTo(activity.rangeSeekBar.getSelectedMinValue());
            }
        } catch (IllegalStateException e) {
            return;
        }
        activity.uiHandler.postDelayed(this, 1000);
    }
}
