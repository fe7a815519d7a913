/*
 * Plays one local video file, named by a path in the intent, through an ExoPlayer obtained from
 * the shared CallbackAdapter, and keeps the playback position across pauses and recreation.
 * onCreate reads the path, wires the ExoPlayerView callbacks back to this activity, and restores
 * the saved window and position. It then seeks, prepares and starts the player. onPause records
 * the position and pauses, and onSaveInstanceState stores it under the keys onCreate reads. Back,
 * destroy and a setup failure all end in releaseAllPlayers.
 */
package com.jalvomex.photomusic.exoplayer;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.FileUtils;
import unnamed.ImmersiveModeListener;
import unnamed.MultiCallbackAdapter;
import unnamed.PlayerClickListener;
import unnamed.PlayerViewCallback;
import unnamed.ToastHelper;

public class ExoPlayerActivity extends BaseActivity implements PlayerViewCallback {
    public static final int DEFAULT_WINDOW_INDEX = 0;
    public View backwardLayout;
    /**
     * Built with the activity on the main thread, so the delayed tasks the player view posts here
     * run on that thread.
     */
    public final Handler handler = new Handler();
    public ExoPlayer player;
    public ExoPlayerView playerView = null;
    public View fullScreenButton;
    public ImageView fullScreenIcon;
    public View forwardLayout;
    public boolean isFullScreen;
    public boolean isPlayerFullScreen = false;
    /**
     * True between onStop and the next onResume; while it is set, a setup failure finishes without
     * showing the error toast.
     */
    public boolean isStopped = false;
    public long resumePosition;
    /**
     * Defaults to 0 and changes only in onPause or from a restored bundle, so a fresh start seeks
     * to window 0 at position 0.
     */
    public int resumeWindow;
    public String videoName;
    public String videoPath;
    public Uri videoUri;
    public Toolbar toolbar;

    /**
     * The shared CallbackAdapter keeps its players in a HashMap keyed by integer. The entry under
     * 4097 is stopped, removed and released first. Every remaining player is then released and the
     * map emptied.
     */
    public static void releaseAllPlayers() {
        CallbackAdapter stopAdapter = CallbackAdapter.getInstance();
        if (((HashMap) stopAdapter.delegate).containsKey(Integer.valueOf(4097))) {
            ((ExoPlayer) ((HashMap) stopAdapter.delegate).get(Integer.valueOf(4097))).stop();
        }
        CallbackAdapter releaseAdapter = CallbackAdapter.getInstance();
        if (((HashMap) releaseAdapter.delegate).containsKey(Integer.valueOf(4097))) {
            ((ExoPlayer) ((HashMap) releaseAdapter.delegate).remove(Integer.valueOf(4097))).release();
        }
        CallbackAdapter clearAdapter = CallbackAdapter.getInstance();
        for (ExoPlayer player : (Collection<ExoPlayer>) ((HashMap) clearAdapter.delegate).values()) {
            player.release();
        }
        ((HashMap) clearAdapter.delegate).clear();
    }

    @Override
    public final void onBackPressed() {
        FileUtils.showFullAd(this);
        releaseAllPlayers();
        finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Landscape shows the exit icon and sets isFullScreen; any other orientation restores the
        // enter icon and clears it.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.fullScreenIcon.setImageResource(R.drawable.ic_full_screen_exit);
            this.isFullScreen = true;
            return;
        }
        this.fullScreenIcon.setImageResource(R.drawable.ic_full_screen);
        this.isFullScreen = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exo_player);
        if (getIntent() != null) {
            this.videoPath = getIntent().getStringExtra("INTENT_EXTRA_VIDEO_PATH");
            if (this.videoPath != null) {
                // The URI and the name both come from the same path; a null extra leaves both
                // null, and the empty check below finishes the activity.
                this.videoUri = Uri.fromFile(new File(this.videoPath));
                this.videoName = new File(this.videoPath).getName();
            }
        }
        // TextUtils.isEmpty covers both a missing extra and an empty string, and the early return
        // keeps the views and the player from being set up.
        if (TextUtils.isEmpty(this.videoPath)) {
            finish();
            return;
        }
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.forwardLayout = findViewById(R.id.layout_forward);
        this.backwardLayout = findViewById(R.id.layout_backward);
        this.fullScreenButton = findViewById(R.id.btn_full_screen);
        this.fullScreenIcon = (ImageView) findViewById(R.id.iv_full_screen);
        this.fullScreenButton.setOnClickListener(new PlayerClickListener(this, 1));
        // Keep the screen on during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On recreation the resume values are read back before the player is created.
        if (bundle != null) {
            this.resumeWindow = bundle.getInt("resumeWindow");
            this.resumePosition = bundle.getLong("resumePosition");
            this.isPlayerFullScreen = bundle.getBoolean("playerFullscreen");
        }
        Uri uri = this.videoUri;
        ExoPlayerView exoPlayerView = (ExoPlayerView) findViewById(R.id.exoplayer);
        this.playerView = exoPlayerView;
        // The view reports controller visibility through activityListener and double taps through
        // activityCallback, and both point back here.
        exoPlayerView.activityListener = new MultiCallbackAdapter(this);
        exoPlayerView.activityCallback = this;
        try {
            MediaSource source = CallbackAdapter.createMediaSource(this, uri);
            ExoPlayer createdPlayer = CallbackAdapter.getInstance().getOrCreatePlayer(this, this.playerView, source);
            this.player = createdPlayer;
            createdPlayer.addListener(new CallbackAdapter(4, this));
            int window = this.resumeWindow;
            // A value of -1 skips the seek. Any other pair, including a restored one, is applied
            // before prepare so that playback starts there.
            if (window != -1) {
                this.player.seekTo(window, this.resumePosition);
            }
            this.player.prepare();
            this.player.setPlayWhenReady(true);
        } catch (Exception e) {
            StringBuilder message = FileUtils.newBuilder("Exception ");
            message.append(e.getMessage());
            // On any failure the error toast appears only if the activity is not stopped, then the
            // players are released and finish is requested. Execution still falls through to the
            // toolbar setup below.
            if (!this.isStopped) {
                ToastHelper.cancel();
                ToastHelper.show(this, getString(R.string.error));
            }
            releaseAllPlayers();
            finish();
        }
        this.toolbar.setVisibility(View.VISIBLE);
        this.toolbar.setTitle(this.videoName);
        this.toolbar.setNavigationIcon(R.drawable.exo_back_arrow_left);
        this.toolbar.setNavigationOnClickListener(new PlayerClickListener(this, 0));
        // The same orientation rule as onConfigurationChanged, applied to the orientation at
        // start.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.fullScreenIcon.setImageResource(R.drawable.ic_full_screen_exit);
            this.isFullScreen = true;
            return;
        }
        this.fullScreenIcon.setImageResource(R.drawable.ic_full_screen);
        this.isFullScreen = false;
    }

    @Override
    public final void onDestroy() {
        releaseAllPlayers();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ExoPlayerView exoPlayerView = this.playerView;
        // Saves the current window and a position clamped to at least 0, then pauses without
        // releasing the player; onResume does not start playback again.
        if (exoPlayerView != null && exoPlayerView.getPlayer() != null) {
            this.resumeWindow = this.playerView.getPlayer().getCurrentMediaItemIndex();
            this.resumePosition = Math.max(0, this.playerView.getPlayer().getCurrentPosition());
            this.player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isStopped = false;
        View decorView = getWindow().getDecorView();
        // Immersive sticky full screen with hidden navigation.
        decorView.setSystemUiVisibility(5894);
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones read in onCreate; the values are those last captured by
        // onPause.
        bundle.putInt("resumeWindow", this.resumeWindow);
        bundle.putLong("resumePosition", this.resumePosition);
        bundle.putBoolean("playerFullscreen", this.isPlayerFullScreen);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        this.isStopped = true;
        super.onStop();
    }
}
