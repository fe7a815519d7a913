/*
 * Rewinds VideoActPlay when playback completes, leaving the player paused at zero.
 */
package unnamed;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.activity.VideoActPlay;

/**
 * VideoActPlay's video ended: the progress goes back to the start and updates stop.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoActPlay activity;

    public VideoCompletionListener(VideoActPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The progress updater is stopped first so it cannot move the reset bar again.
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.wasPlaying = true;
        activity.seekBar.setProgress(0);
        activity.currentDurationText.setText(VideoCacheHelper.formatMinutesSeconds(0));
        activity.videoView.seekTo(0);
    }
}
