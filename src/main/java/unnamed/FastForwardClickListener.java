package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's fast forward: the song 5 s on, not past the end of the chosen part.
 */
public final class FastForwardClickListener implements View.OnClickListener {
    public final SongActEdit activity;

    public FastForwardClickListener(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer != null) {
            int end = activity.rangeSeekBar.getSelectedMaxValue();
            activity.mediaPlayer.seekTo(Math.min(end, activity.mediaPlayer.getCurrentPosition() + 5000));
        }
    }
}
