package unnamed;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's player is ready to play from the start of the chosen part: it starts there.
 */
public final class SeekPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SongActEdit activity;

    public SeekPreparedListener(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.seekTo(activity.rangeSeekBar.getSelectedMinValue());
        player.start();
    }
}
