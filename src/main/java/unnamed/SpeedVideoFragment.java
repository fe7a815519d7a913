/*
 * Previews a video, lets the user pick one of five playback speeds, and hands the path, the speed
 * and the speed-adjusted duration to an export fragment. onViewCreated binds the views, strips the
 * player's toolbar and controls, and loads videoUri. Clicks on the preview toggle play and pause
 * through the playing flag, apply starts the export, and close asks for confirmation. The lock
 * serializes apply, the error dialog and the exit dialog, and errorShown and clickEnabled gate the
 * clicks.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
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
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SpeedVideoFragment extends BaseFragment implements View.OnClickListener {
    public AppCompatSeekBar progressSeekBar;
    public ImageView playPauseIcon;
    public RangeSeekBar rangeSeekBar;
    public BetterVideoPlayer videoPlayer;
    public TextView currentTimeText;
    public TextView totalTimeText;
    
    /**
     * Neither field is assigned in this class. videoUri is read in onViewCreated and videoPath on
     * apply, so the host must set them before those points.
     */
    public String videoPath;
    public Uri videoUri;
    
    public View clickView;
    public Handler handler;
    /**
     * True while the preview should be playing; preview clicks toggle it and pausePlayback clears
     * it.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);

    /**
     * speedValues, speedLabelTexts and speedLabelIds are parallel five-entry arrays indexed by
     * speedIndex; index 2 is 1.0, normal speed.
     */
    public final float[] speedValues = {0.5F, 0.75F, 1.0F, 1.5F, 2.0F};
    public final String[] speedLabelTexts = {"0.5X", "0.75X", "1X", "1.5X", "2X"};
    public TextView[] speedLabels;
    /**
     * Starts at 2, matching the highlight applied in onViewCreated; apply reads it to pick the
     * speed and to scale the duration.
     */
    public int speedIndex = 2;

    /**
     * Held by apply, showErrorDialog and goBack so those sequences do not interleave.
     */
    public final Object lock = new Object();
    public FinishListener pendingDialog = null;
    
    /**
     * When set, preview and apply clicks show the error dialog instead of playing or exporting.
     */
    public final AtomicBoolean errorShown = new AtomicBoolean(false);
    /**
     * Preview taps are ignored until this becomes true.
     */
    public final AtomicBoolean clickEnabled = new AtomicBoolean(false);
    public final int[] speedLabelIds = {R.id.tv_speed_1, R.id.tv_speed_2, R.id.tv_speed_3, R.id.tv_speed_4, R.id.tv_speed_5};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, with the looper of the thread running onCreate.
        handler = new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speed_video, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        clickView = view.findViewById(R.id.view_click);
        playPauseIcon = view.findViewById(R.id.iv_play_pause);
        rangeSeekBar = view.findViewById(R.id.range_seek_bar);
        videoPlayer = view.findViewById(R.id.better_video_player);
        progressSeekBar = view.findViewById(R.id.seek_bar_progress);
        currentTimeText = view.findViewById(R.id.tv_current);
        totalTimeText = view.findViewById(R.id.tv_total);
        
        // One label per speed; the loop expects speedLabelIds and speedLabelTexts to hold five
        // entries each.
        speedLabels = new TextView[5];
        for (int i = 0; i < 5; i++) {
            speedLabels[i] = view.findViewById(speedLabelIds[i]);
            speedLabels[i].setText(speedLabelTexts[i]);
        }

        progressSeekBar.setOnSeekBarChangeListener(new SeekListener(this));
        
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.view_click).setOnClickListener(this);
        
        // configure the embedded player and load the video source
        videoPlayer.mShowToolbar = false;
        videoPlayer.mControlsDisabled = true;
        // Removing the toolbar and the controls frame, together with the flags above, leaves only
        // the video surface, so this fragment's clicks drive playback.
        videoPlayer.removeView(videoPlayer.mToolbar);
        videoPlayer.removeView(videoPlayer.mControlsFrame);
        videoPlayer.setAutoPlay(false);
        // The source is set directly and mIsPrepared cleared; prepare runs now only if mPlayer
        // already exists.
        videoPlayer.mSource = videoUri;
        videoPlayer.mIsPrepared = false;
        if (videoPlayer.mPlayer != null) {
            videoPlayer.prepare();
        }
        videoPlayer.mCallback = new SpeedVideoCallback(this);

        rangeSeekBar.i(2.0F, rangeSeekBar.o0);
        // Highlights label 2 to match the default speedIndex, 1X.
        highlightSpeed(2);

        rangeSeekBar.rangeChangedListener = new AdHolder(this, 0);

        AnalyticsLogger.logScreen("screen_extra_change_speed");
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_apply) {
            // A recorded error takes priority: the dialog is shown and no export starts.
            if (errorShown.get()) {
                showErrorDialog();
            } else if (!ImageUtils.isThrottled()) {
                synchronized (lock) {
                    // Pausing first keeps the preview from playing under the export screen.
                    pausePlayback();
                    
                    File videoFile = new File(videoPath);
                    // A missing file shows a toast and finishes the activity instead of opening
                    // the export fragment.
                    if (!videoFile.exists()) {
                        ToastHelper.cancel();
                        ToastHelper.show(attachedHost, R.string.video_file_does_not_exist);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return;
                    }
                    
                    // The output length scales inversely with speed. For example, 10000 from
                    // videoPlayer.getDuration() gives 5000 at 2X and 20000 at 0.5X.
                    long duration = Math.round(videoPlayer.getDuration() / speedValues[speedIndex]);
                    
                    Bundle args = new Bundle();
                    args.putString("INTENT_EXTRA_VIDEO_PATH", videoPath);
                    args.putFloat("INTENT_EXTRA_SPEED", speedValues[speedIndex]);
                    args.putLong("INTENT_EXTRA_DURATION", duration);
                    
                    ExportProgressFragment fragment = new ExportProgressFragment();
                    // functionType and extras are set before the fragment replaces the full-screen
                    // frame.
                    fragment.functionType = 3;
                    fragment.extras = args;
                    replaceActivityFragment(fragment, R.id.frame_layout_full_ac, 0);
                }
            }
            
        } else if (viewId == R.id.btn_close) {
            goBack();
            
        } else if (viewId == R.id.view_click) {
            if (!clickEnabled.get()) {
                return;
            }
            
            if (errorShown.get()) {
                showErrorDialog();
            } else {
                // The current flag picks the branch. false becomes true and starts the player if
                // it is not already playing; true becomes false and pauses. Only one branch runs
                // per click.
                if (playing.compareAndSet(false, true)) {
                    playing.set(true);
                    if (videoPlayer != null && !videoPlayer.isPlaying()) {
                        videoPlayer.start();
                    }
                } else if (playing.compareAndSet(true, false)) {
                    pausePlayback();
                }
            }
        }
    }

    /**
     * Clears the flag first, so the next preview click starts playback. It pauses only a player
     * that exists and is playing, so a repeat call does nothing further.
     */
    public final void pausePlayback() {
        playing.set(false);
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public final void showErrorDialog() {
        synchronized (lock) {
            try {
                // Scans the child fragments so a second ErrorDialog is not added on top of one
                // already present.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                boolean isDialogShowing = false;
                
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ErrorDialog) {
                        isDialogShowing = true;
                        break;
                    }
                }
                
                if (!isDialogShowing) {
                    String message = getString(R.string.error_video_try_another);
                    String buttonText = getString(R.string.close);
                    
                    ErrorDialog errorDialog = new ErrorDialog();
                    errorDialog.message = message;
                    errorDialog.buttonText = buttonText;
                    errorDialog.callback = new SpeedVideoCallback(this);
                    errorDialog.show(getChildFragmentManager(), ErrorDialog.class.getName());
                }
            } catch (IllegalStateException e) {
                // IllegalStateException from this block is printed and swallowed, so the click
                // does not crash the screen.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        // Pauses before super.onPause, so the video stops whenever the fragment leaves the
        // foreground.
        pausePlayback();
        super.onPause();
    }

    @Override
    public final void goBack() {
        synchronized (lock) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            boolean isDialogShowing = false;
            
            for (Fragment fragment : fragments) {
                // Only a visible ExitDialog counts; a hidden one does not stop a new dialog from
                // being shown.
                if (fragment instanceof ExitDialog && fragment.isVisible()) {
                    isDialogShowing = true;
                    break;
                }
            }
            
            if (!isDialogShowing) {
                pausePlayback();
                
                ExitDialog dialog = ExitDialog.newInstance(
                    getString(R.string.are_you_sure_to_exit),
                    getString(R.string.cancel),
                    getString(R.string.exit)
                );
                dialog.callback = new SpeedVideoCallback(this);
                // showNow commits at once, so the next goBack already finds this dialog among the
                // child fragments.
                dialog.showNow(getChildFragmentManager(), dialog.getClass().getName());
            }
        }
    }

    public final void updateProgress(long progress) {
        // Does nothing while detached; otherwise the update runs on the UI thread through
        // ProgressRunnable.
        if (attachedHost != null) {
            attachedHost.runOnUiThread(new ProgressRunnable(this, progress, 1));
        }
    }

    public final void animatePlayIcon(boolean isPlaying) {
        // The icon jumps to the passed state's alpha and fades to the opposite one: true shows it
        // at 1 and fades to 0, and false starts hidden and fades in to 1.
        float alpha = isPlaying ? 1.0F : 0.0F;
        playPauseIcon.setAlpha(alpha);
        playPauseIcon.animate().alpha(1.0F - alpha).setInterpolator(new DecelerateInterpolator()).start();
    }

    public final void highlightSpeed(int index) {
        // The sizes are read as pixels and applied with COMPLEX_UNIT_PX, so they are not scaled a
        // second time.
        float defaultSize = attachedHost.getResources().getDimensionPixelSize(R.dimen._10ssp);
        float selectedSize = attachedHost.getResources().getDimensionPixelSize(R.dimen._12ssp);
        
        for (int i = 0; i < 5; i++) {
            // The selected label is larger, bold and fully opaque; the rest are normal at half
            // alpha. An index outside 0 to 4 leaves all five unselected.
            boolean isSelected = (i == index);
            float targetSize = isSelected ? selectedSize : defaultSize;
            speedLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
            speedLabels[i].setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            speedLabels[i].setAlpha(isSelected ? 1.0F : 0.5F);
        }
    }
}
