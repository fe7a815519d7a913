/*
 * Previews a video together with a replacement audio track, and lets the user change speed and
 * volume before applying. onViewCreated wires the views, strips the BetterVideoPlayer of its
 * toolbar and controls, creates the MediaPlayer, observes speedData and volumeData, and shows a
 * default "video sound" item. onClick sends each button to its handler. Apply either hands the
 * result on at once when speed and volume are both 1, or runs an FFmpegTask through audioCutter
 * with a CutCallback. Both players are always started or paused together through startPlayback and
 * pausePlayback. The atomic flags and the lock are shared between the click handlers and the
 * dialogs.
 */
package unnamed;

import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChangeMusicFragment extends BaseFragment implements View.OnClickListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Guards the check-then-show steps in goBack, showErrorDialog, openMixDialog and the apply
     * branch, so each visibility check and its showNow run as one step.
     */
    public final Object lock = new Object();
    /**
     * While true, isCuttingBlocked shows the error dialog and rejects apply, both mix dialogs,
     * replace and the play toggle.
     */
    public final AtomicBoolean cutting = new AtomicBoolean(false);
    /**
     * Replace and play-toggle clicks are ignored until this is true.
     */
    public final AtomicBoolean canReplace = new AtomicBoolean(false);
    /**
     * Set to true near the end of onViewCreated, once the views, players and observers exist.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Flipped from false to true by compareAndSet in the apply branch, so a second tap while it is
     * true starts no second cut.
     */
    public final AtomicBoolean applying = new AtomicBoolean(false);
    /**
     * Set once by onPrepared when mediaPlayer finishes preparing.
     */
    public final AtomicBoolean prepared = new AtomicBoolean(false);
    /**
     * Every thumbnail load in showMusic uses these options: the same drawable as placeholder and
     * error, a 150 by 150 center crop, and all disk caching.
     */
    public final RequestOptions thumbOptions = new RequestOptions()
            .placeholder(R.drawable.ic_default_music).error(R.drawable.ic_default_music)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(150, 150).centerCrop();
    /**
     * Set as videoPlayer.mCallback in onViewCreated.
     */
    public final IndexedListener playerListener = new IndexedListener(this, 4);
    /**
     * Attached to progressBar in onViewCreated.
     */
    public final SeekListener seekBarListener = new SeekListener(this, 2);
    /**
     * Handed to the MusicPickerFragment as its cutListener when replace is tapped.
     */
    public final IndexedListener replaceCallback = new IndexedListener(this, 5);
    public View preparingView;
    public View clickView;
    public ImageView playPauseIcon;
    public BetterVideoPlayer videoPlayer;
    public AppCompatSeekBar progressBar;
    public TextView currentTime;
    public TextView totalTime;
    public TextView selectedTitle;
    public TextView selectedDuration;
    public ImageFilterView thumbView;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public AudioCutter audioCutter;
    public FinishListener pendingDialog = null;
    /**
     * Holds the wanted playback state: the view_click toggle switches it with compareAndSet, and
     * startPlayback and pausePlayback also set it.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);
    public AudioItem selectedMusic;
    public String videoPath;
    /**
     * Shown as the duration of the default "video sound" item built in onViewCreated.
     */
    public long initialDuration = 0;
    /**
     * Handed to videoPlayer as mSource in onViewCreated.
     */
    public Uri audioUri;
    public EditorViewModel viewModel;
    /**
     * A value of exactly 1 for both speed and volume means no re-encode on apply.
     */
    public float speed = 1f;
    public float volume = 1f;

    /**
     * Returns at once if an ExitDialog is already visible. Otherwise it pauses both players and
     * shows the exit confirmation with a callback built with index 3.
     */
    @Override
    public final void goBack() {
        synchronized (lock) {
            if (BaseFragment.containsVisibleOf(getChildFragmentManager(), ExitDialog.class)) {
                return;
            }
            pausePlayback();
            ExitDialog exitDialog = ExitDialog.newInstance(getString(R.string.are_you_sure_to_exit),
                    getString(R.string.cancel), getString(R.string.exit));
            exitDialog.callback = new IndexedListener(this, 3);
            exitDialog.showNow(getChildFragmentManager(),
                    exitDialog.getClass().getName());
        }
    }

    /**
     * Clears playing first, then pauses each player only when it is non-null and playing, so a
     * released (null) or stopped player is skipped.
     */
    public final void pausePlayback() {
        playing.set(false);
        BetterVideoPlayer videoplayer = videoPlayer;
        if (videoplayer != null && videoplayer.isPlaying()) {
            videoPlayer.pause();
        }
        MediaPlayer mPlayer = mediaPlayer;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Mirrors pausePlayback: sets playing, then starts only the players that exist and are not
     * already playing.
     */
    public final void startPlayback() {
        playing.set(true);
        BetterVideoPlayer bvPlayer = videoPlayer;
        if (bvPlayer != null && !bvPlayer.isPlaying()) {
            videoPlayer.start();
        }
        MediaPlayer mPlayer = mediaPlayer;
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    /**
     * Puts both values back to 1 and pushes them through the static EditorViewModel setters. The
     * getClass calls only dereference viewModel, so this throws NullPointerException if viewModel
     * is still unset.
     */
    public final void resetSpeedAndVolume() {
        volume = 1f;
        speed = 1f;
        viewModel.getClass();
        EditorViewModel.setSpeed(speed);
        viewModel.getClass();
        EditorViewModel.setVolume(volume);
    }

    /**
     * Returns if any ErrorDialog is already among the child fragments, visible or not. An
     * IllegalStateException from building or showing the dialog is caught and printed, so the
     * caller goes on.
     */
    public final void showErrorDialog() {
        synchronized (lock) {
            try {
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof ErrorDialog) {
                        return;
                    }
                }
                String message = getString(R.string.error_video_try_another);
                String textRetry = getString(R.string.close);
                ErrorDialog errorDialog = new ErrorDialog();
                errorDialog.message = message;
                errorDialog.buttonText = textRetry;
                errorDialog.callback = new IndexedListener(this, 2);
                errorDialog.showNow(getChildFragmentManager(), ErrorDialog.class.getName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in order: cutting, throttle, an already-visible dialog of cls, then pause, then a
     * selected item with a non-empty path. Only SpeedDialog and VolumeDialog open anything; any
     * other class just pauses playback.
     */
    public final void openMixDialog(final View v, Class<?> cls) {
        if (isCuttingBlocked() || ImageUtils.isThrottled()) {
            return;
        }
        synchronized (lock) {
            if (BaseFragment.containsVisibleOf(getChildFragmentManager(), cls)) {
                return;
            }
            pausePlayback();
            if (selectedMusic == null || TextUtils.isEmpty(selectedMusic.path)) {
                ToastHelper.cancel();
                ToastHelper.show(attachedHost, R.string.you_have_not_changed_music);
                return;
            }
            if (cls.equals(SpeedDialog.class)) {
                EditorViewModel viewModel = this.viewModel;
                SpeedDialog speedDialog = new SpeedDialog();
                speedDialog.rootView = v;
                speedDialog.speedStore = viewModel;
                if (speedDialog.getDialog() != null) {
                    speedDialog.getDialog().setCanceledOnTouchOutside(true);
                }
                speedDialog.showNow(getChildFragmentManager(), SpeedDialog.class.getName());
            } else if (cls.equals(VolumeDialog.class)) {
                EditorViewModel viewModel = this.viewModel;
                VolumeDialog volumeDialog = new VolumeDialog();
                volumeDialog.rootView = v;
                volumeDialog.volumeStore = viewModel;
                if (volumeDialog.getDialog() != null) {
                    volumeDialog.getDialog().setCanceledOnTouchOutside(true);
                }
                volumeDialog.showNow(getChildFragmentManager(), VolumeDialog.class.getName());
            }
        }
    }

    /**
     * Posts a PositionRunnable with the value to the UI thread. When no host is attached, the
     * update is dropped.
     */
    public final void updateProgress(final long value) {
        if (this.attachedHost != null) {
            this.attachedHost.runOnUiThread(new PositionRunnable(this, value, 0));
        }
    }

    /**
     * Stores the item and shows its title and duration; locked items get a title formatted from
     * album name and title. The thumbnail comes from contentUri for selected items, from a
     * mime-type cover for locked ones, and otherwise from album art.
     */
    public final void showMusic(AudioItem item) {
        selectedMusic = item;
        if (item.isLocked) {
            selectedTitle.setText(FileUtils.formatTitle(attachedHost, selectedMusic.albumName, selectedMusic.title));
        } else {
            selectedTitle.setText(selectedMusic.title);
        }
        // selectedDuration is null-checked, but selectedTitle and thumbView are not, so this must
        // run after the views are bound.
        if (selectedDuration != null) {
            selectedDuration.setText(VideoCacheHelper.formatMinutesSeconds(selectedMusic.durationMs));
        }
        try {
            if (item.isSelected) {
                com.bumptech.glide.Glide.with(this).load(selectedMusic.contentUri)
                        .apply(thumbOptions).into(thumbView);
            } else if (item.isLocked) {
                com.bumptech.glide.Glide.with(this).load(CoverUtils.fromMimeType(selectedMusic.mimeType))
                        .apply(thumbOptions).into(thumbView);
            } else {
                RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                // dateAdded is appended as the id segment of the album-art URI and reused as the
                // Glide signature, so cached art is keyed by that id.
                long id = item.dateAdded;
                Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), id);
                RequestBuilder<Drawable> builder = requestManager.as(Drawable.class).load(uri);
                builder.apply(thumbOptions).signature(new ObjectKey(id)).into(thumbView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has a side effect: when cutting, it also shows the error dialog before returning true.
     */
    public final boolean isCuttingBlocked() {
        if (cutting.get()) {
            showErrorDialog();
            return true;
        }
        return false;
    }

    /**
     * true fades the icon from alpha 1 to 0, and false fades it from 0 to 1.
     */
    public final void animatePlayPauseIcon(boolean startPlaying) {
        float startValue = startPlaying ? 1f : 0f;
        float endValue = 1f - startValue;

        playPauseIcon.setAlpha(startValue);
        playPauseIcon.animate()
                .alpha(endValue)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // Apply runs only when not cutting and not throttled. It then pauses playback and
                // needs both a chosen track and an existing video file.
                if (isCuttingBlocked() || ImageUtils.isThrottled()) {
                    return;
                }
                synchronized (lock) {
                    pausePlayback();
                    if (selectedMusic == null || TextUtils.isEmpty(selectedMusic.path)) {
                        ToastHelper.cancel();
                        ToastHelper.show(attachedHost, R.string.you_have_not_changed_music);
                        return;
                    }
                    // A missing video file finishes the host activity instead of only showing the
                    // toast.
                    if (!new File(videoPath).exists()) {
                        ToastHelper.cancel();
                        ToastHelper.show(attachedHost, R.string.video_file_does_not_exist);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return;
                    }
                    // The video duration is read before the applying flag, and both path and
                    // duration go into the bundle for CutCallback.
                    final long duration = videoPlayer.getDuration();
                    if (applying.compareAndSet(false, true)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_VIDEO_PATH", videoPath);
                        bundle.putLong("INTENT_EXTRA_DURATION", duration);
                        File file = FileUtils.getSubDirectory(attachedHost, "music");
                        // The output name is fixed, so every apply writes the same file in the
                        // music subdirectory.
                        String cutpath = file.getAbsolutePath() + File.separator + "Default_cut_music_" + 2 + ".aac";
                        setVisible(preparingView);

                        CutCallback callback = new CutCallback(this, bundle, cutpath);
                        // The audio is only re-encoded when speed or volume was changed
                        if (Float.compare(speed, 1f) == 0 && Float.compare(volume, 1f) == 0) {
                            // Float.compare checks for exact equality, so any value other than
                            // exactly 1 goes to re-encoding. When both are 1, the callback runs
                            // right here with result 0, and nothing is cut.
                            callback.onResult(0);
                            return;
                        }

                        // The original track path and the fixed output path go to the task with
                        // the current speed and volume, and the result comes back through
                        // CutCallback.
                        audioCutter.execute(new FFmpegTask(selectedMusic.path, cutpath, 0L, -1L, speed, volume), callback);
                    }
                }
                break;
            case R.id.btn_close:
                goBack();
                break;
            case R.id.btn_mix_speed:
                openMixDialog(view, SpeedDialog.class);
                break;
            case R.id.btn_mix_volume:
                openMixDialog(view, VolumeDialog.class);
                break;
            case R.id.btn_replace:
                // Unlike apply, replace takes no lock and has no throttle check; it needs only
                // canReplace and not cutting.
                if (!canReplace.get() || isCuttingBlocked()) {
                    return;
                }
                pausePlayback();

                AudioItem selectedMusic = this.selectedMusic;
                IndexedListener callback = replaceCallback;
                MusicPickerFragment musicPicker = new MusicPickerFragment();
                musicPicker.currentMusic = selectedMusic;
                musicPicker.cutListener = callback;

                // The picker replaces this screen in frame_layout. A full-screen ad follows only
                // while the fragment is not stopped.
                replaceActivityFragment(musicPicker, R.id.frame_layout, 0);

                if (!this.stopped) {
                    FileUtils.showFullAd(attachedHost);
                }
                break;
            case R.id.view_click:
                if (!canReplace.get() || isCuttingBlocked()) {
                    return;
                }
                // compareAndSet picks the branch from the current flag, so each tap flips between
                // start and pause.
                if (playing.compareAndSet(false, true)) {
                    startPlayback();
                } else if (playing.compareAndSet(true, false)) {
                    pausePlayback();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built with no arguments uses the current thread's looper, which in onCreate is
        // the main thread's.
        this.handler = new Handler();
        this.audioCutter = new AudioCutter(11);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_music, container, false);
    }

    /**
     * Releasing and nulling the MediaPlayer makes the null checks in startPlayback and
     * pausePlayback skip it afterwards.
     */
    @Override
    public final void onDestroy() {
        MediaPlayer mPlayer = mediaPlayer;
        if (mPlayer != null) {
            mPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        pausePlayback();
        super.onPause();
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        prepared.compareAndSet(false, true);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel must be set before resetSpeedAndVolume, which dereferences it.
        viewModel = (EditorViewModel) new ViewModelProvider((ViewModelStoreOwner)
                requireActivity()).get(EditorViewModel.class);
        resetSpeedAndVolume();
        preparingView = view.findViewById(R.id.view_preparing_music);
        clickView = view.findViewById(R.id.view_click);
        playPauseIcon = view.findViewById(R.id.iv_play_pause);
        videoPlayer = view.findViewById(R.id.better_video_player);
        progressBar = view.findViewById(R.id.seek_bar_progress);
        currentTime = view.findViewById(R.id.tv_current);
        totalTime = view.findViewById(R.id.tv_total);
        selectedTitle = view.findViewById(R.id.tv_selected_title);
        selectedDuration = view.findViewById(R.id.tv_selected_duration);
        thumbView = view.findViewById(R.id.iv_music_thumb);
        progressBar.setOnSeekBarChangeListener(seekBarListener);
        // The default item stands for the video's own sound, with initialDuration as its length.
        AudioItem audio = new AudioItem(getString(R.string.video_sound), "", false);
        audio.durationMs = initialDuration;
        showMusic(audio);
        view.findViewById(R.id.btn_mix_volume).setOnClickListener(this);
        view.findViewById(R.id.btn_mix_speed).setOnClickListener(this);
        view.findViewById(R.id.btn_replace).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.view_click).setOnClickListener(this);

        // Removing the toolbar and controls frame leaves taps to view_click, which drives playback
        // through onClick.
        videoPlayer.mShowToolbar = false;
        videoPlayer.mControlsDisabled = true;
        videoPlayer.removeView(videoPlayer.mToolbar);
        videoPlayer.removeView(videoPlayer.mControlsFrame);
        videoPlayer.setAutoPlay(false);
        videoPlayer.mCallback = playerListener;
        videoPlayer.mSource = audioUri;
        // The player is marked unprepared, and prepare is only called if its internal player
        // already exists.
        videoPlayer.mIsPrepared = false;
        if (videoPlayer.mPlayer != null) {
            videoPlayer.prepare();
        }
        Objects.toString(audioUri);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        viewModel.getClass();
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        VolumePrefs.speedData.observe(getViewLifecycleOwner(), new IndexedListener(this, 0));

        viewModel.getClass();
        VolumePrefs.volumeData.observe(getViewLifecycleOwner(), new IndexedListener(this, 1));
        ready.set(true);
        resetSpeedAndVolume();
        // Runs DelayedRunnable 200 ms after the view is created.
        view.postDelayed(new DelayedRunnable(0, this), 200);

        AnalyticsLogger.logEvent("screen_extra_change_music");
    }
}
