package unnamed;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's player of a newly picked song is ready: it plays from the beginning.
 */
public final class StartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SongActEdit activity;

    public StartPreparedListener(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (activity.isPlaying) {
            player.start();
        }
    }
}
