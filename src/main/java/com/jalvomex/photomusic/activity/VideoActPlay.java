/*
 * Plays one video file whose path arrives in the intent's EXTRA_TEXT, with a seek bar, a
 * play/pause control, a file size label, share buttons and an ad. Every click goes through
 * onClick, which toggles playback, navigates or calls shareToApp. The progress display runs on
 * progressUpdater posted to handler. startProgressUpdates keeps at most one post pending; dragging
 * the seek bar cancels it, and releasing restarts it only while the video plays. onPause pauses
 * the ad and the video. onDestroy stops playback and removes the pending update before destroying
 * the ad.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.view.MyVideoView;

import java.io.File;

import unnamed.AdLoader;
import unnamed.VideoPreparedListener;
import unnamed.VideoCompletionListener;
import unnamed.MediaUtils;
import unnamed.ActivityTransition;
import unnamed.SizeFormatter;
import unnamed.PlayStateListener;
import unnamed.ProgressRunnable;
import unnamed.BaseActivity;

public class VideoActPlay
        extends BaseActivity
        implements PlayStateListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public AdView adView;
    public TextView currentDurationText;
    public Long lastPosition = 0L;
    public ImageView playPauseButton;
    /**
     * Last seek target in milliseconds, computed in onStopTrackingTouch.
     */
    public int seekPosition;
    public SeekBar seekBar;
    public TextView totalDurationText;
    public MyVideoView videoView;
    public TextView videoSizeText;
    public File videoFile;
    public String videoPath;
    public boolean wasPlaying;
    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main looper where the views live.
     */
    public Handler handler = new Handler();
    public ProgressRunnable progressUpdater = new ProgressRunnable(this, 2);

    public final void shareToApp(String packageName, String appName) {
        Intent intent = new Intent("android.intent.action.SEND");
        File file = videoFile;
        if (file == null) {
            return;
        }
        String[] mediaValues = MediaUtils.VALUES;
        intent.putExtra("android.intent.extra.STREAM",
                Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "com.music.photo.videos.videomaker.provider", file)
                        : Uri.fromFile(file));
        intent.setType("video/mp4");
        // getPackageInfo throws when the package is absent, so reaching the next line means the
        // package is installed. Any exception counts as not installed, and the user gets an
        // install hint instead.
        int installed = 0;
        try {
            getPackageManager().getPackageInfo(packageName, 1);
            installed = 1;
        } catch (Exception e) {
        }
        if (installed != 0) {
            // Restricting the intent to that package makes the chooser offer only that app.
            intent.setPackage(packageName);
            startActivity(Intent.createChooser(intent, "Share Video"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removing any pending post first keeps a single update queued, so repeated calls do not stack
     * runnables. The next update runs 100 ms later.
     */
    public final void startProgressUpdates() {
        try {
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressUpdater, 100L);
    }

    /**
     * Returns to the studio list rather than the previous screen. EXTRA_FROM_VIDEO tells
     * StudioActivity to send its own back press on to MainAct.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, StudioActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            default:
                switch (id) {
                    default:
                        return;
                    case R.id.img_back:
                        onBackPressed();
                        return;
                    case R.id.btn_home:
                        Intent homeIntent = new Intent(this, MainAct.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(homeIntent);
                        ActivityTransition.apply(this);
                        finish();
                        return;
                    case R.id.list_item_video_clicker:
                    case R.id.ivPlayPause:
                    case R.id.videoView:
                        // The video, its click overlay and the play button share one toggle;
                        // starting playback also clears wasPlaying.
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            return;
                        }
                        videoView.start();
                        wasPlaying = false;
                        return;
                    case R.id.btn_tiktok:
                        shareToApp("com.zhiliaoapp.musically", "Tiktok");
                        return;
                    case R.id.btn_facebook:
                        shareToApp("com.facebook.katana", "Facebook");
                        return;
                    case R.id.btn_twitter:
                        shareToApp("com.twitter.android", "Twitter");
                        return;
                    case R.id.btn_instagram:
                        shareToApp("com.instagram.android", "Instagram");
                        return;
                    case R.id.btn_whatsapp:
                        shareToApp("com.whatsapp", "Whatsapp");
                        return;
                    case R.id.btn_messenger:
                        shareToApp("com.facebook.orca", "Messenger");
                        return;
                    // Uses the same URI choice as shareToApp but sets no target package, so the
                    // chooser lists every app that accepts video/mp4.
                    case R.id.btn_more_app:
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/mp4");
                        File file = videoFile;
                        if (file == null) {
                            return;
                        }
                        String[] mediaValues = MediaUtils.VALUES;
                        shareIntent.putExtra("android.intent.extra.STREAM",
                                Build.VERSION.SDK_INT >= 24
                                        ? FileProvider.getUriForFile(this, "com.music.photo.videos.videomaker.provider", file)
                                        : Uri.fromFile(file));
                        startActivity(Intent.createChooser(shareIntent, "Share Video"));
                        return;
                }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_play_vid2);
        adView = ((AdView) findViewById(R.id.adView));
        new AdLoader().load(adView);
        videoView = ((MyVideoView) findViewById(R.id.videoView));
        currentDurationText = ((TextView) findViewById(R.id.tvDuration1));
        totalDurationText = ((TextView) findViewById(R.id.tvDuration));
        playPauseButton = ((ImageView) findViewById(R.id.ivPlayPause));
        seekBar = ((SeekBar) findViewById(R.id.sbVideo));
        try {
            // If anything in this block throws, for example new File when the extra is missing,
            // the rest is skipped and the size reads "0 byte". In that case the video view never
            // receives a path.
            videoPath = getIntent().getStringExtra("android.intent.extra.TEXT");
            videoFile = new File(videoPath);
            videoView.setVideoPath(videoPath);
            String.format("%.2f", Float.valueOf(videoFile.length() / 1048576L));
            String title = null;
            if ((getIntent() != null) && (getIntent().getExtras() != null)) {
                // The title reads the same EXTRA_TEXT extra, so the toolbar shows the full file
                // path.
                title = getIntent().getStringExtra("android.intent.extra.TEXT");
            }
            TextView titleView = (TextView) findViewById(R.id.toolbar_title);
            if (title != null) {
                titleView.setText(title);
            }
            videoSizeText = ((TextView) findViewById(R.id.video_size));
            videoSizeText.setText(SizeFormatter.format(videoFile.length()));
        } catch (Exception e) {
            videoSizeText = ((TextView) findViewById(R.id.video_size));
            videoSizeText.setText("0 byte");
        }
        // The view reports play-state changes back to this activity through PlayStateListener.
        videoView.playStateListener = this;
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        findViewById(R.id.btn_tiktok).setOnClickListener(this);
        findViewById(R.id.btn_messenger).setOnClickListener(this);
        findViewById(R.id.btn_twitter).setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_whatsapp).setOnClickListener(this);
        findViewById(R.id.btn_instagram).setOnClickListener(this);
        findViewById(R.id.btn_more_app).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        videoView.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // StudioActivity sets this to 8 when it is created or resumed; this screen sets 9 here and
        // again in onResume.
        MyApplication.columnCount = 9;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public final void onDestroy() {
        // Stops playback and drops any queued progress update, so no update is left pending on the
        // handler after the activity is gone.
        videoView.stopPlayback();
        handler.removeCallbacks(progressUpdater);
        AdView adController = adView;
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button simply finishes, unlike the back key, which reopens the studio
        // list.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause and the video after it.
        AdView adController = adView;
        if (adController != null) {
            adController.pause();
        }
        super.onPause();
        videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finishes at once when MainAct has flagged that the app is exiting, skipping the ad
        // resume.
        if (MainAct.isExiting) {
            finish();
            return;
        }
        AdView adController = adView;
        if (adController != null) {
            adController.resume();
        }
        MyApplication.columnCount = 9;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        // Cancels queued progress updates so none run while the user drags the bar.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        handler.removeCallbacks(progressUpdater);
        int progress = bar.getProgress();
        int duration = videoView.getDuration();
        // Treats progress as a percentage of the duration in whole seconds. For example, with
        // progress 50 and a duration of 125400, duration / 1000 is 125, 0.5 × 125 = 62.5 truncates
        // to 62, and the seek target is 62000. Progress updates restart only if the video is still
        // playing.
        seekPosition = (int) (progress / 100.0D * (duration / 1000)) * 1000;
        videoView.seekTo(seekPosition);
        if (videoView.isPlaying()) {
            startProgressUpdates();
        }
    }
}
