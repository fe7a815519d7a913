/*
 * Handles taps on SongActEdit's play button: when the activity has songs, it passes the current
 * song index and resume flag to playSong, then sets the button icon.
 */
package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.SongActEdit;
import com.music.photo.videos.videomaker.R;

/**
 * SongActEdit's play button: plays or pauses the chosen part of the current song.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final SongActEdit activity;

    public PlayClickListener(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.hasSongs()) {
            return;
        }
        activity.playSong(activity.currentSongIndex, activity.resumeOnPlay);
        // isPlaying is read after playSong, so the icon reflects the state that call left.
        if (activity.isPlaying) {
            activity.playButton.setImageResource(R.drawable.pause_normal);
        } else {
            activity.resetPlayButton();
        }
    }
}
