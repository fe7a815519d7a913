package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import androidx.lifecycle.Observer;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.jalvomex.photomusic.bean.AudioItem;

import java.io.IOException;

/**
 * Callbacks of the change-music tool, by kind. 0: the chosen music speed; 1: the chosen music
 * volume; 2: the error dialog and 3: the exit dialog (their button closes the editor); 4: the
 * video player's events (the video plays muted, its sound or the new music comes from the
 * tool's MediaPlayer); 5: the track picked in the music picker replaces the sound.
 */
public final class IndexedListener implements Observer<Float>, DialogResultListener, BetterVideoCallback, ItemSelectListener {
    public final ChangeMusicFragment fragment;
    public final int kind;

    public IndexedListener(ChangeMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Sets the music speed. Setting one starts a paused player, so a paused one is only set when
     * it is being started anyway.
     */
    public static void applyMusicSpeed(ChangeMusicFragment fragment, boolean starting) {
        MediaPlayer music = fragment.mediaPlayer;
        if (music == null || !fragment.prepared.get() || (!starting && !music.isPlaying())) {
            return;
        }
        try {
            PlaybackParams params = music.getPlaybackParams();
            music.setPlaybackParams(params.setSpeed(fragment.speed));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onChanged(Float value) {
        if (value == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.speed = value;
                applyMusicSpeed(fragment, false);
                break;
            case 1:
                fragment.volume = value;
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.setVolume(value, value);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResult(int resultCode) {
        if ((kind != 2 && kind != 3) || resultCode != ConfirmDialog.EXIT) {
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
        if (player.mPlayer != null) {
            player.mPlayer.setVolume(0f, 0f);
        }
        int duration = Math.max(0, player.getDuration());
        fragment.progressBar.setMax(duration);
        fragment.totalTime.setText(VideoCacheHelper.formatMinutesSeconds(duration));
    }

    @Override
    public final void onStarted(BetterVideoPlayer player) {
        // The video starts first; the music is started with it at the chosen speed.
        applyMusicSpeed(fragment, fragment.playing.get());
        fragment.animatePlayPauseIcon(true);
    }

    @Override
    public final void onPaused(BetterVideoPlayer player) {
        fragment.animatePlayPauseIcon(false);
    }

    @Override
    public final void onCompletion(BetterVideoPlayer player) {
        fragment.pausePlayback();
        player.seekTo(0);
        if (fragment.mediaPlayer != null && fragment.prepared.get()) {
            fragment.mediaPlayer.seekTo(0);
        }
        fragment.updateProgress(0);
    }

    @Override
    public final void onError(BetterVideoPlayer player, Exception e) {
        fragment.cutting.set(true);
        fragment.showErrorDialog();
    }

    @Override
    public final void onVideoProgressUpdate(int position, int duration) {
        fragment.updateProgress(position);
    }

    @Override
    public final void onItemSelected(AudioItem audioItem) {
        if (audioItem == null) {
            return;
        }
        fragment.pausePlayback();
        fragment.showMusic(audioItem);
        fragment.resetSpeedAndVolume();
        if (fragment.videoPlayer != null) {
            fragment.videoPlayer.seekTo(0);
        }
        fragment.updateProgress(0);
        MediaPlayer music = fragment.mediaPlayer;
        if (music == null) {
            return;
        }
        try {
            fragment.prepared.set(false);
            music.reset();
            music.setDataSource(audioItem.path);
            music.setLooping(true);
            music.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
