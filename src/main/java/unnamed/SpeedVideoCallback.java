/*
 * Keeps the speed tool's controls in step with the video player: preparing enables clicks and
 * sizes the seek bar to the duration, start and pause animate the play icon, completion rewinds,
 * and progress updates move the bar. An exit result closes the screen through the pending dialog
 * if there is one, otherwise by finishing the activity.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

/**
 * Callbacks of the speed tool: the video player's events (the preview plays at the chosen speed)
 * and its exit and error dialogs (the exit button closes the editor).
 */
public final class SpeedVideoCallback implements BetterVideoCallback, DialogResultListener {
    public final SpeedVideoFragment fragment;

    public SpeedVideoCallback(SpeedVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plays the preview at the chosen speed; only while it plays, since setting a speed starts a
     * paused MediaPlayer.
     */
    public static void applyPreviewSpeed(SpeedVideoFragment fragment) {
        BetterVideoPlayer player = fragment.videoPlayer;
        if (player == null || !player.isPlaying()) {
            return;
        }
        // The speed comes from speedValues at speedIndex, so speedIndex must be a valid index. A
        // speed the player rejects only prints a stack trace and does not stop playback.
        MediaPlayer mediaPlayer = player.mPlayer;
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(fragment.speedValues[fragment.speedIndex]));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(int resultCode) {
        if (resultCode != ConfirmDialog.EXIT) {
            return;
        }
        if (fragment.pendingDialog != null) {
            fragment.pendingDialog.finishActivity();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onPrepared(BetterVideoPlayer player) {
        fragment.clickEnabled.set(true);
        // A negative duration from the player is clamped to 0, so the bar's maximum and the total
        // time are never below zero.
        int duration = Math.max(0, player.getDuration());
        fragment.progressSeekBar.setMax(duration);
        fragment.totalTimeText.setText(VideoCacheHelper.formatMinutesSeconds(duration));
    }

    @Override
    public final void onStarted(BetterVideoPlayer player) {
        // Because the speed is applied on each start, once the player reports it is playing, every
        // resume plays at the chosen speed again.
        applyPreviewSpeed(fragment);
        fragment.animatePlayIcon(true);
    }

    @Override
    public final void onPaused(BetterVideoPlayer player) {
        fragment.animatePlayIcon(false);
    }

    @Override
    public final void onCompletion(BetterVideoPlayer player) {
        // Clearing playing and rewinding to 0 leaves the preview ready to play again from the
        // start.
        fragment.playing.set(false);
        player.seekTo(0);
        fragment.animatePlayIcon(false);
    }

    @Override
    public final void onError(BetterVideoPlayer player, Exception e) {
        fragment.errorShown.set(true);
        fragment.showErrorDialog();
    }

    @Override
    public final void onVideoProgressUpdate(int position, int duration) {
        fragment.updateProgress(position);
    }
}
