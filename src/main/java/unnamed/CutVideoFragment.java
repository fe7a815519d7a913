/*
 * Trimming screen for one video. The video plays in a BetterVideoPlayer stripped of its own
 * controls, a timeline view selects a start and duration, and taps on an overlay toggle playback.
 * Apply validates the selection and the file, then replaces the screen with an
 * ExportProgressFragment carrying path, start and duration in a Bundle. videoPath and videoUri are
 * read in onViewCreated and on apply, so they must be set before the view is created. A shared
 * lock serializes dialog display and the apply flow.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.view.TemplateVideoTimelineView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CutVideoFragment extends BaseFragment implements View.OnClickListener {
    public String videoPath;
    public Uri videoUri;
    public Handler handler;
    /**
     * Tracks requested playback state; pausePlayback and resumePlayback set it, and overlay taps
     * read it to choose the toggle direction.
     */
    public final AtomicBoolean isPlaying = new AtomicBoolean(false);

    public View clickOverlay;
    public ImageView playPauseIcon;
    public TemplateVideoTimelineView timelineView;
    public BetterVideoPlayer videoPlayer;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public AppCompatSeekBar progressSeekBar;

    /**
     * Held while checking for an existing dialog and showing one, and during apply, so these steps
     * do not interleave.
     */
    public final Object lock = new Object();
    public FinishListener pendingTask = null;
    public final AtomicBoolean hasError = new AtomicBoolean(false);
    /**
     * Overlay taps do nothing while this is false.
     */
    public final AtomicBoolean clickEnabled = new AtomicBoolean(false);

    @Override
    public final void goBack() {
        synchronized (lock) {
            List successes = getChildFragmentManager().getFragments();
            // A visible ExitDialog already showing makes repeated back presses return without
            // stacking another.
            for (Object o : successes) {
                if (o instanceof ExitDialog && ((Fragment) o).isVisible()) {
                    return;
                }
            }
            // Playback stops before the exit prompt appears.
            pausePlayback();

            ExitDialog successFragment = ExitDialog.newInstance(
                    this.getString(R.string.are_you_sure_to_exit),
                    this.getString(R.string.cancel),
                    this.getString(R.string.exit));

            successFragment.callback = new CutVideoListener(this);
            // showNow commits at once, so the next goBack under the lock already finds this dialog
            // among the child fragments.
            successFragment.showNow(getChildFragmentManager(), successFragment.getClass().getName());
        }
    }

    public final void pausePlayback() {
        // The flag is cleared even when the player is null, keeping the toggle state consistent.
        isPlaying.set(false);
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public final void resumePlayback() {
        // Selections of 200 ms or less never start playback, and isPlaying stays false.
        if (timelineView.getSelectedDurationMs() > 200) {
            isPlaying.set(true);
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                videoPlayer.start();
            }
        }
    }

    public final void showVideoError() {
        synchronized (lock) {
            try {
                List successes = getChildFragmentManager().getFragments();
                for (Object o : successes) {
                    // Any ErrorDialog present, visible or not, suppresses a second one.
                    if (o instanceof ErrorDialog) {
                        return;
                    }
                }
                String message = this.getString(R.string.error_video_try_another);
                String buttonText = this.getString(R.string.close);
                ErrorDialog successFragment = new ErrorDialog();
                successFragment.message = message;
                successFragment.buttonText = buttonText;
                successFragment.callback = new CutVideoListener(this);
                successFragment.show(getChildFragmentManager(), ErrorDialog.class.getName());

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final void updatePlaybackPosition(long playbackMs) {
        // attachedHost is null once detached, so late updates are dropped. Posting to the UI
        // thread lets callers run on any thread.
        if (attachedHost != null) {
            attachedHost.runOnUiThread(new PositionRunnable(this, playbackMs, 1));
        }
    }

    public final void setPlayIconVisible(boolean visible) {
        // The icon starts at one end and fades to the other: true starts opaque and fades out,
        // false starts hidden and fades in.
        float alpha = visible ? 1f : 0f;
        playPauseIcon.setAlpha(alpha);
        playPauseIcon.animate().alpha(1f - alpha).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            goBack();
        } else if (id == R.id.btn_apply) {
            // A video error blocks export and shows the error dialog instead.
            if (hasError.get()) {
                showVideoError();
            } else if (ImageUtils.isThrottled()) {
            } else {
                synchronized (lock) {
                    pausePlayback();
                    // Example: 999.4 ms rounds to 999 and is rejected, while 999.6 ms rounds to
                    // 1000 and passes. This matches minDurationMs set in onViewCreated.
                    if (Math.round(timelineView.getSelectedDurationMs()) < 1000) {
                        ToastHelper.cancel();
                        ToastHelper.show(attachedHost, R.string.duration_must_be_greater_than_zero);
                    } else if (!new File(videoPath).exists()) {
                        ToastHelper.cancel();
                        ToastHelper.show(attachedHost, R.string.video_file_does_not_exist);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        long startTime = Math.round(timelineView.getStartTimeMs());
                        // endTime holds the selected duration, not an end position, and is stored
                        // under the duration key.
                        long endTime = Math.round(timelineView.getSelectedDurationMs());

                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_VIDEO_PATH", videoPath);
                        bundle.putLong("INTENT_EXTRA_START_TIME", startTime);
                        bundle.putLong("INTENT_EXTRA_DURATION", endTime);
                        ExportProgressFragment successFragment = new ExportProgressFragment();
                        successFragment.functionType = 2;
                        successFragment.extras = bundle;
                        replaceActivityFragment(successFragment, R.id.frame_layout_full_ac, 0);
                    }
                }
            }
        } else if (id == R.id.view_click) {
            // An error takes priority over toggling; otherwise the tap flips between resume and
            // pause.
            if (clickEnabled.get()) {
                if (hasError.get()) {
                    showVideoError();
                } else if (!isPlaying.get()) {
                    resumePlayback();
                } else {
                    pausePlayback();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler binds to the looper of the thread running onCreate.
        handler = new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_cut_video, container, false);

        return rootView;
    }

    @Override
    public final void onPause() {
        // Pausing before super stops the video whenever the fragment leaves the foreground.
        pausePlayback();
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickOverlay = view.findViewById(R.id.view_click);
        playPauseIcon = view.findViewById(R.id.iv_play_pause);
        timelineView = view.findViewById(R.id.video_timeline_view);
        videoPlayer = view.findViewById(R.id.better_video_player);
        progressSeekBar = view.findViewById(R.id.seek_bar_progress);
        currentTimeText = view.findViewById(R.id.tv_current);
        totalTimeText = view.findViewById(R.id.tv_total);

        progressSeekBar.setOnSeekBarChangeListener(new SeekListener(this));

        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.view_click).setOnClickListener(this);

        // Removing the toolbar and controls frame and disabling controls leaves the overlay as the
        // only playback control.
        BetterVideoPlayer player = videoPlayer;
        player.mShowToolbar = false;
        player.mControlsDisabled = true;
        player.removeView(player.mToolbar);
        player.removeView(player.mControlsFrame);
        // With autoplay off, playback begins only through resumePlayback.
        videoPlayer.setAutoPlay(false);
        videoPlayer.mSource = videoUri;
        // The source is set directly and marked unprepared; prepare runs only if the internal
        // player already exists.
        videoPlayer.mIsPrepared = false;
        if (videoPlayer.mPlayer != null) {
            videoPlayer.prepare();
        }
        videoPlayer.mCallback = new CutVideoListener(this, 1);

        // The timeline is reset and its old retriever released before a new one is attached.
        timelineView.reset();
        timelineView.releaseRetriever();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        timelineView.retriever = retriever;
        try {
            // Above API 29 with a URI, metadata is read through the content URI; otherwise from
            // the file path.
            if (Build.VERSION.SDK_INT > 29 && videoUri != null) {
                retriever.setDataSource(attachedHost, videoUri);
            } else {
                retriever.setDataSource(videoPath);
            }
            // Any failure, including a missing duration that fails to parse, is only logged and
            // videoDurationMs is left unchanged.
            timelineView.videoDurationMs = Long.parseLong(
                    timelineView.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Log.e("video_timeline", e.toString());
        }
        // The initial selection covers the whole video.
        timelineView.leftProgress = 0;
        timelineView.rightProgress = 1;
        timelineView.listener = new CutVideoListener(this, 2);

        timelineView.minDurationMs = 1000L;

        // Start and end snap to whole seconds. Example: a 12,480 ms video with rightProgress 1
        // gives 12.48, rounded to 12, so limitVal is 12000; with startVal 0 the seek bar max
        // becomes 12000.
        long startVal = Math.round(timelineView.getStartTimeMs() / 1000.0F) * 1000L;
        long limitVal = Math.round(timelineView.rightProgress * timelineView.videoDurationMs / 1000.0F) * 1000L;
        // The range update is posted to the UI thread only while a host is attached.
        if (attachedHost != null)
            attachedHost.runOnUiThread(new RangeRunnable(this, startVal, limitVal, 2));
        long durMs = limitVal - startVal;

        progressSeekBar.setProgress(0);
        progressSeekBar.setMax((int) durMs);
        AnalyticsLogger.logScreen("screen_extra_cut_video");
    }

}
