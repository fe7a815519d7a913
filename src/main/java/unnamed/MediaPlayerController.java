package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays the slideshow's sound track in a looping MediaPlayer for the preview. The editor builds it
 * and sets the fields; prepare loads a track, and the listener hears when it is ready or failed.
 */
public final class MediaPlayerController implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /** Told when a track is ready to play or could not be loaded. */
    public interface Listener {
        void onPlayerPrepared(MediaPlayerController controller);

        void onPlayerError(MediaPlayerController controller);
    }

    public AtomicBoolean prepared;
    public Listener listener;
    public Context context;
    public MediaPlayer player;
    public MediaInfo mediaInfo;
    public float volume = 1.0f;

    /** Loads the track of mediaInfo; playback can start once the listener hears it is prepared. */
    public void prepare(MediaInfo info) {
        this.mediaInfo = info;
        if (player == null || info == null) {
            return;
        }
        prepared.set(false);
        try {
            player.reset();
            player.setLooping(true);
            player.setDataSource(info.audioPath);
            player.setVolume(volume, volume);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPlayerError(this);
            }
        }
    }

    public void play() {
        if (player != null && prepared.get() && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && prepared.get() && player.isPlaying()) {
            player.pause();
        }
    }

    /** Moves the track to timeMs. */
    public void seekTo(int timeMs) {
        if (player != null && prepared.get()) {
            player.seekTo(timeMs);
        }
    }

    /** Sets the track volume, 0..1, now and for later tracks. */
    public void setVolume(float value) {
        this.volume = value;
        if (player != null) {
            player.setVolume(value, value);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared.set(true);
        if (listener != null) {
            listener.onPlayerPrepared(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        prepared.set(false);
        if (listener != null) {
            listener.onPlayerError(this);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (prepared.get() && !mediaPlayer.isLooping()) {
            mediaPlayer.seekTo(0);
        }
    }
}
