package unnamed;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.activity.VideoActPlay;

/**
 * VideoActPlay's video is ready: shows its length and the start position, the seek bar runs in
 * percent, and playback starts.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoActPlay activity;

    public VideoPreparedListener(VideoActPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        activity.seekBar.setMax(100);
        activity.totalDurationText.setText(VideoCacheHelper.formatMinutesSeconds(player.getDuration()));
        activity.currentDurationText.setText(VideoCacheHelper.formatMinutesSeconds(0));
        activity.videoView.start();
    }
}
