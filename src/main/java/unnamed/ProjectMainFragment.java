/*
 * Runs the project editor screen. It shows a frame-based preview of the selected images with
 * background music, a row of tool tabs backed by a ViewPager, and an overlay of stickers that each
 * have a start and end time. Time is counted in frames at 30 per second: calculateTotalDuration
 * fixes the length, the seek bar and time labels show it, updatePreviewAt maps a frame to an image
 * path held in ExportConfig, and seekMediaPlayer keeps the music in step. onViewCreated resets the
 * shared singletons, wires the views and the media player, then startImageCreation clears caches
 * and runs ImageCreationTask on a background thread while broadcasts report progress. createState
 * and lock keep image creation and the exit dialog apart, and child fragments for sticker and text
 * editing are opened and closed here, with the top bar hidden while one is shown.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.alnerio.ex.textsticker.DeleteStickerAction;
import com.alnerio.ex.textsticker.FlipIconEvent;
import com.alnerio.ex.textsticker.ImageSticker;
import com.alnerio.ex.textsticker.StickerBase;
import com.alnerio.ex.textsticker.StickerIcon;
import com.alnerio.ex.textsticker.StickerView;
import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.ZoomIconEvent;
import com.seltaro.media.taskmodel.ui.custom.VideoImageFilterView;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.service.ImageCreatorService2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Fields are public, and the helpers built with this fragment (ProjectCallback, ClickListener,
 * SeekListener, DelayedTaskRunnable, ImageCreationTask) receive it as an argument.
 */
public class ProjectMainFragment extends BaseFragment {

    public ViewPager viewPager;
    public MediaPlayerController mediaController;
    public RecyclerView controlList;
    public ControlToolAdapter controlAdapter;
    public StickerView stickerView;
    public View progressGroup;
    public View previewProgressView;
    public View previewContainer;
    public View topBarGroup;
    public View backButton;
    public View preparingMusicView;
    public TextView resolutionText;
    public StickerIcon deleteStickerIconSecond;
    public StickerIcon flipStickerIcon;
    public StickerIcon scaleStickerIcon;
    public StickerIcon deleteStickerIcon;
    public SeekBar progressSeekBar;
    public VideoImageFilterView previewImageView;
    public ImageFilterView effectImageView;
    public ImageFilterView frameImageView;
    public ImageView playPauseButton;
    public TextView currentTimeText;
    public TextView totalTimeText;
    /**
     * Length of the project in frames at 30 per second, written by calculateTotalDuration and
     * setTotalDuration; it is also the seek bar maximum.
     */
    public int totalDuration;
    public EditorViewModel previewZoomModel;
    public ProjectViewModel projectViewModel;
    public AudioCutter thumbnailLoader;
    public float previewZoom;
    public float previewZoomLevel;
    /**
     * While true, selectControlTab returns at once; refreshStickersFromTime sets it around
     * restoring stickers so the tab state is left as it is.
     */
    public final AtomicBoolean suppressTabSelection = new AtomicBoolean(false);
    public StickerItem selectedSticker = null;
    /**
     * Runnable posted on mainHandler to drive playback; its cancelled flag tells whether playback
     * is paused, which resumePlaybackTicker and pauseIfPlaying test.
     */
    public final DelayedTaskRunnable playbackTicker = new DelayedTaskRunnable(this, 0);
    public MediaInfo mediaInfo = null;
    public final PlaybackReceiver receiver = new PlaybackReceiver(this);
    public final AtomicBoolean viewReady = new AtomicBoolean(false);
    /**
     * Wall-clock milliseconds at which the latest image creation run started.
     */
    public final AtomicLong imageCreateTime = new AtomicLong(0L);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor held by startImageCreation, goBack and showExitDialog so a new creation run and the
     * exit dialog do not interleave.
     */
    public final Object lock = new Object();
    /**
     * Creation state: -1 before the first run, 0 once a run starts, 1 after onPause;
     * startImageCreation does nothing while it is 2, and showExitDialog acts only when it is 1.
     */
    public final AtomicInteger createState = new AtomicInteger(-1);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ExportManager hostHolder = null;
    /**
     * Raw list of SelectableItem clips taken from ProjectHolder in onViewCreated; its size drives
     * the duration, and each item's path feeds the preview and the sticker timelines.
     */
    public ArrayList clipList = new ArrayList<>();
    public boolean playbackFinished = false;
    public boolean isExporting = false;
    /**
     * Playback position in frames; 30 frames make one second in the time math below.
     */
    public int currentFrame = 0;
    public boolean pendingRestart = false;
    /**
     * Width:height string, used as the ConstraintLayout dimension ratio of the preview and as part
     * of the Glide signature in resetPreview.
     */
    public String aspectRatio = "1:1";

    /**
     * Whole seconds of the project, taken from the shared ExportConfig frame count at 30 frames
     * per second with the remainder dropped: 240 frames give 8, and 250 frames also give 8.
     * Callers turn it into milliseconds for sticker timelines and pruning.
     */
    public static int getTotalDurationSeconds() {
        int totalFrames = ExportConfig.getInstance().totalFrames;
        int frameRate = ExportConfig.frameRate;
        return totalFrames / 30;
    }

    @Override
    public final void goBack() {
        // Rapid repeat presses are dropped by ImageUtils.isThrottled, and while a sticker or text
        // editor fragment is attached, back does not offer the exit dialog.
        if (!ImageUtils.isThrottled()) {
            synchronized (this.lock) {
                if (!hasStickerEditorOpen()) {
                    showExitDialog();
                }
            }
        }
    }

    /**
     * Starts a fresh background run that builds the preview frames, unless createState is 2. Under
     * the lock it marks the run as started, cancels any generation already running for the host,
     * records the start time, shows the progress group, recomputes the duration and reloads
     * caches, and rewinds the preview to frame 0. Only then does it hand ImageCreationTask to a
     * background thread, so the task starts from the reset state.
     */
    public final void startImageCreation() {
        FileUtils.newBuilder("start create image at ").append(VideoCacheHelper.formatMinutesSeconds(System.currentTimeMillis()));
        if (this.createState.get() != 2) {
            synchronized (this.lock) {
                this.createState.set(0);
                ImageCreatorService2.cancelImageGeneration(this.attachedHost);
                this.imageCreateTime.set(System.currentTimeMillis());
                BaseFragment.setVisible(this.progressGroup);
                BaseFragment.setGone(this.previewProgressView);
                clearCachesAndRestart();
                resetPreview();
                AppHelper.runInBackground(new ImageCreationTask(this));
            }
        }
    }

    /**
     * Frames are the still frames of every clip plus 30 transition frames between each
     * neighbouring pair. With 3 clips and 2-second images: 2*30*3 = 180 still frames, plus
     * (3-1)*30 = 60 transition frames, 240 in all. Zero clips give 0. The result is stored both
     * here and in ExportConfig.totalFrames, which getTotalDurationSeconds reads.
     */
    public final int calculateTotalDuration() {
        int size = this.clipList.size();
        int frames;
        if (size > 0) {
            int imageDuration = TransitionSettings.getInstance().imageDuration;
            int frameRate = ExportConfig.frameRate;
            // still frames of every clip plus one second of transition between clips
            int stillFrames = imageDuration * 30 * size;
            // There is one transition fewer than clips, so a single clip gets none.
            size--;
            frames = size * 30 + stillFrames;
        } else {
            frames = 0;
        }
        this.totalDuration = frames;
        return ExportConfig.getInstance().totalFrames = this.totalDuration;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Log.d("zzPMLife", "onCreate: ProjectMainFragment");
        // Thumbnail loader used by resetPreview when the first clip's preview bitmap is not in
        // BitmapCache.
        this.thumbnailLoader = new AudioCutter(11);
        // Both view models are scoped to the activity, so other fragments of the same activity get
        // these same instances.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        this.projectViewModel = (ProjectViewModel) provider.get(ProjectViewModel.class);
        this.previewZoomModel = (EditorViewModel) provider.get(EditorViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.video_editor_frag2, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        Log.d("zzPMLife", "onDestroy: ProjectMainFragment");
        // The listener is cleared before the player is stopped, so the controller has no fragment
        // callback left to forward to. Any exception here is printed, so super.onDestroy still
        // runs.
        try {
            if (this.mediaController != null) {
                MediaPlayerController controller = this.mediaController;
                controller.listener = null;
                if (controller.player != null) {
                    controller.player.stop();
                    controller.player.release();
                    controller.player = null;
                }
            }
            BroadcastHelper.getInstance(this.attachedHost).unregisterReceiver(this.receiver);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((LruCache) BitmapCache.getInstance().memoryCache).evictAll();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Setting state 1 lets showExitDialog act after a pause; playback is stopped and the
        // progress views are hidden while the screen is away.
        this.createState.set(1);
        BaseFragment.setGone(this.progressGroup);
        BaseFragment.setGone(this.previewProgressView);
        stopPlaybackTicker();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ExportManager holder = this.hostHolder;
        if (holder != null) {
            // When hostHolder is set, the ExportProgressFragment it holds has its spinner hidden
            // on return.
            BaseFragment.setGone(((ExportProgressFragment) holder.host).progressSpinner);
        }
    }

    /**
     * Resumes only when the ticker is cancelled, so calling this while playing changes nothing.
     */
    public final void resumePlaybackTicker() {
        if (this.playbackTicker != null && this.playbackTicker.cancelled) {
            this.playbackTicker.resumePlayback();
        }
    }

    /**
     * Stops only when the ticker is running, so calling this while paused changes nothing.
     */
    public final void pauseIfPlaying() {
        if (this.playbackTicker != null && !this.playbackTicker.cancelled) {
            stopPlaybackTicker();
        }
    }

    /**
     * Order matters: the duration is recomputed first because refreshStickersFromTime reads
     * ExportConfig.totalFrames, which calculateTotalDuration writes. Pending ticks are removed and
     * playback is reset before ExportConfig and the Glide memory cache are cleared.
     * ImageReloadThread then reloads the images, and a cancelled ticker is resumed at the end.
     */
    public final void clearCachesAndRestart() {
        setTotalDuration(calculateTotalDuration());
        refreshStickersFromTime();
        Handler handler = this.mainHandler;
        DelayedTaskRunnable ticker = this.playbackTicker;
        handler.removeCallbacks(ticker);
        if (ticker != null) {
            ticker.resetPlayback();
        }
        ExportConfig.getInstance().clear();
        Glide glide = Glide.get(this.attachedHost);
        glide.clearMemory();
        new ImageReloadThread(this).start();
        if (ticker != null && ticker.cancelled) {
            ticker.resumePlayback();
        }
    }

    /**
     * Passes to stickerView.restoreSticker every sticker whose start time in milliseconds is at or
     * past the end of the project in whole seconds. With 8 seconds the limit is 8000 ms, so a
     * sticker starting at 8000 qualifies. Matches are collected first and the view is invalidated
     * once after all of them. Nothing happens when there are no stickers or none qualify.
     */
    public final void refreshStickersFromTime() {
        if (StickerManager.getInstance().stickers.size() != 0) {
            long limitMs = getTotalDurationSeconds() * 1000L;
            ArrayList arrayList = new ArrayList();
            Iterator it = StickerManager.getInstance().stickers.iterator();
            while (it.hasNext()) {
                StickerItem item = (StickerItem) it.next();
                if (item.startTime >= limitMs) {
                    arrayList.add(item);
                }
            }
            if (arrayList.size() > 0) {
                // Blocks selectControlTab while restoring, and lifts the block again before the
                // redraw.
                this.suppressTabSelection.set(true);
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    this.stickerView.restoreSticker(((StickerItem) it2.next()).sticker);
                }
                this.suppressTabSelection.set(false);
                this.stickerView.invalidate();
            }
        }
    }

    /**
     * Returns true as soon as one child fragment that is a ContextHolder or a TextStickerFragment
     * is visible; unlike hasStickerEditorOpen, a fragment that is attached but hidden does not
     * count.
     */
    public final boolean isAnyEditorVisible() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        int size = fragments.size();
        for (int index = 0; index < size; index++) {
            Fragment fragment = fragments.get(index);
            if ((fragment instanceof ContextHolder) && fragment.isVisible()) {
                return true;
            }
            if ((fragment instanceof TextStickerFragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * pos indexes both the ViewPager pages and the tool row. The new row item is always redrawn,
     * and the old one too when it differs. Sticker editing on the overlay is enabled only for
     * positions 4 and 5, the sticker and text tools in the tab list built in onViewCreated.
     */
    public final void selectControlTab(int pos) {
        if (!this.suppressTabSelection.get()) {
            this.viewPager.setCurrentItem(pos);
            ControlToolAdapter controlToolAdapter = this.controlAdapter;
            int previous = controlToolAdapter.selectedPosition;
            controlToolAdapter.selectedPosition = pos;
            if (previous != pos) {
                controlToolAdapter.notifyItemChanged(previous);
            }
            controlToolAdapter.notifyItemChanged(pos);
            this.stickerView.setEditingEnabled(pos == 4 || pos == 5);
        }
    }

    /**
     * Rewinds to frame 0, clears both seek bar bars, then shows the first clip's image. Two keys
     * come from the aspect ratio and path: for ratio 1:1 and path p, the Glide signature is 1:1.p,
     * so a change of ratio does not reuse the old image, and the cache key is
     * project_main_preview_image_p. A cached bitmap is loaded at once; otherwise thumbnailLoader
     * makes one sized for the current preview quality and ratio, and ImageLoadCallback receives
     * both keys.
     */
    public final void resetPreview() {
        this.currentFrame = 0;
        this.progressSeekBar.setProgress(0);
        this.progressSeekBar.setSecondaryProgress(0);
        this.playbackFinished = false;
        if (this.clipList.size() > 0) {
            String str = ((SelectableItem) this.clipList.get(0)).path;
            String format = String.format(Locale.US, "%s.%s", new Object[]{this.aspectRatio, str});
            String format2 = String.format(Locale.US, "%s_%s", new Object[]{"project_main_preview_image", str});
            Bitmap bitmap = BitmapCache.getInstance().get(format2);
            if (bitmap != null) {
                Glide.with(this).load(bitmap).priority(Priority.IMMEDIATE).signature(new ObjectKey(format)).into(this.previewImageView);
            } else {
                int previewQuality = DefaultsHolder.previewQuality;
                this.thumbnailLoader.execute(new ImageRequest(str, previewQuality, DefaultsHolder.getPreviewDimensions(previewQuality, this.aspectRatio)), new ImageLoadCallback(this, format2, format));
            }
        }
        // After a reset, the play/pause button is left in its selected state.
        this.playPauseButton.setSelected(true);
    }

    /**
     * Pauses the ticker and hides both progress views.
     */
    public final void stopPlaybackTicker() {
        DelayedTaskRunnable ticker = this.playbackTicker;
        if (ticker != null) {
            ticker.pausePlayback();
        }
        BaseFragment.setGone(this.progressGroup);
        BaseFragment.setGone(this.previewProgressView);
    }

    /**
     * Adds the item to the shared StickerManager list before adding it to the view, then points
     * the matching edit fragments at it and opens an editor. Image stickers open the timed editor
     * for the currently selected sticker; text stickers open the text sticker editor for this
     * item.
     */
    public final void addSticker(StickerItem item) {
        StickerManager.getInstance().stickers.add(item);
        this.stickerView.addSticker(item.sticker);
        StickerBase sticker = item.sticker;
        notifyStickerFragments(sticker, 0);
        if (sticker instanceof ImageSticker) {
            openStickerEditor(this.selectedSticker, 0);
        } else if (sticker instanceof TextSticker) {
            openTextStickerEditor(item);
        }
    }

    /**
     * Works out the track length in ms: the player's duration when it reports a non-zero one, the
     * MediaInfo duration when the player exists but reports 0, and -1 when there is no player. The
     * frame position is turned into ms and wrapped by that length, so frame 450 (15000 ms) on a
     * 10000 ms track seeks to 5000. A length of 0 seeks to 0, and with -1 the remainder is always
     * 0.
     */
    public final void seekMediaPlayer() {
        int total = 0;
        if (this.mediaController.player == null || this.mediaController.player.getDuration() != 0) {
            if (this.mediaController.player != null) total = this.mediaController.player.getDuration();
            else {
                total = -1;
            }
        } else total = (int) this.mediaInfo.duration;
        String.format(Locale.US, "seek media player - progress = %d, total = %d", this.currentFrame, total);
        if (total == 0) this.mediaController.seekTo(0);
        else {
            int time = (int) ((this.currentFrame * (1000.0f)) / 30) % total;

                String.format(Locale.US, "seek media player 2222 - time = %d, total = %d", time, total);
                this.mediaController.seekTo(time);
        }
    }

    /**
     * Hiding uses INVISIBLE (4), so the top bar keeps its space in the layout.
     */
    public final void topBarVisible(boolean z) {
        this.topBarGroup.setVisibility(z ? 0 : 4);
    }

    /**
     * type 0 sets the sticker and refreshes, type 1 clears it and refreshes, and type 2 sets it
     * without a refresh. A text sticker also switches to tab 5 and reaches only fragments with
     * stickerType 1. An image sticker switches to tab 4 and reaches stickerType 0. A null or other
     * sticker switches no tab and reaches every StickerEditFragment.
     */
    public final void notifyStickerFragments(StickerBase sticker, int type) {
        int stickerType = -1;
        if (sticker instanceof TextSticker) {
            selectControlTab(5);
            stickerType = 1;
        } else if (sticker instanceof ImageSticker) {
            selectControlTab(4);
            stickerType = 0;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if ((fragment instanceof StickerEditFragment) && (stickerType == -1 || ((StickerEditFragment) fragment).stickerType == stickerType)) {
                if (type == 0) {
                    StickerEditFragment editFragment = (StickerEditFragment) fragment;
                    editFragment.setSticker(sticker);
                    editFragment.refresh();
                } else if (type == 1) {
                    StickerEditFragment editFragment2 = (StickerEditFragment) fragment;
                    editFragment2.setSticker(null);
                    editFragment2.refresh();
                } else if (type == 2) {
                    ((StickerEditFragment) fragment).setSticker(sticker);
                }
            }
        }
    }

    /**
     * Removes every timed sticker editor and ContextHolder child, then shows the top bar again.
     */
    public final void closeStickerEditors() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if ((fragment instanceof TimeStickerEditFragment) || (fragment instanceof ContextHolder)) {
                BaseFragment.removeFragment(getChildFragmentManager(), fragment);
            }
        }
        topBarVisible(true);
    }

    /**
     * Animates the tool row by a negative width of one 60sdp cell for each item after the first,
     * over 3000 ms; a negative dx scrolls toward the first item. With seven tools, that is six
     * cells.
     */
    public final void scrollControlListToEnd() {
        RecyclerView recyclerView = this.controlList;
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._60sdp);
        recyclerView.smoothScrollBy(-((this.controlAdapter.items.length - 1) * dimensionPixelSize), 0, new DecelerateInterpolator(), 3000);
    }

    /**
     * Sets the seek bar maximum in frames and the total label in ms of whole seconds: 240 frames
     * show 8000 ms, and 250 frames also show 8000 ms. Before the views are bound, only the field
     * changes.
     */
    public final void setTotalDuration(int frames) {
        ProgressBar seekBar = this.progressSeekBar;
        this.totalDuration = frames;
        if (seekBar != null) {
            seekBar.setMax(frames);
            TextView totalText = this.totalTimeText;
            int frameRate = ExportConfig.frameRate;
            totalText.setText(VideoCacheHelper.formatMinutesSeconds(1000 * ((long) (frames / 30))));
        }
    }

    /**
     * Opens the full-screen text input unless one is already attached or the press is throttled.
     * When the item holds a sticker, the input is filled with the item's text and that sticker;
     * otherwise the text is empty and the sticker null. Selection is cleared only when no sticker
     * editor is open, and the top bar is hidden while the input is shown.
     */
    public final void openTextEditor(StickerItem item) {
        if (!ImageUtils.isThrottled()) {
            int found = 0;
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof InputTextStickerFragment) {
                    found = 1;
                }
            }
            if (found == 0) {
                String str = "";
                TextSticker textSticker = null;
                if (item != null) {
                    StickerBase sticker = item.sticker;
                    if (sticker != null) {
                        str = item.text;
                        textSticker = (TextSticker) sticker;
                    }
                }
                InputTextStickerFragment inputFragment = new InputTextStickerFragment();
                inputFragment.text = str;
                inputFragment.sticker = textSticker;
                inputFragment.listener = new ProjectCallback(this, 3, 0);
                clearStickerSelection(false);
                replaceChildFragment(inputFragment, R.id.frame_layout_full, 0);
                topBarVisible(false);
            }
        }
    }

    /**
     * Removes every TextStickerFragment child and shows the top bar again.
     */
    public final void closeTextEditors() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TextStickerFragment) {
                BaseFragment.removeFragment(getChildFragmentManager(), fragment);
            }
        }
        topBarVisible(true);
    }

    /**
     * z forces the reset; without it, the selection is kept while a sticker or text editor is
     * attached. The reset deselects in the view and sends null with type 2, so the edit fragments
     * drop their sticker without a refresh.
     */
    public final void clearStickerSelection(boolean z) {
        if (z || !hasStickerEditorOpen()) {
            this.stickerView.setSelectedSticker(-1);
            this.selectedSticker = null;
            notifyStickerFragments(null, 2);
        }
    }

    /**
     * Counts attached fragments whether visible or not; openStickerEditor, clearStickerSelection
     * and goBack test it.
     */
    public final boolean hasStickerEditorOpen() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if ((fragment instanceof TimeStickerEditFragment) || (fragment instanceof TextStickerFragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null item does nothing. If a TextStickerFragment already sits in the text sticker
     * container, it is retargeted to this sticker and nothing else changes. Otherwise a new one is
     * built with the project length in ms and each clip path for its timeline, placed in that
     * container, and the top bar is hidden. The sticker must be a TextSticker or the cast fails.
     */
    public final void openTextStickerEditor(StickerItem stickerItem) {
        if (stickerItem != null) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frame_layout_text_sticker);
            StickerBase sticker = stickerItem.sticker;
            if (fragment instanceof TextStickerFragment) {
                ((TextStickerFragment) fragment).setSticker((TextSticker) sticker);
                return;
            }
            StickerView stickerView2 = this.stickerView;
            int totalDurationSeconds = getTotalDurationSeconds();
            ArrayList arrayList = new ArrayList();
            for (SelectableItem clip : (ArrayList<SelectableItem>) this.clipList) {
                arrayList.add(clip.path);
            }
            TextSticker textSticker = (TextSticker) sticker;
            TextStickerFragment textStickerFragment = new TextStickerFragment();
            textStickerFragment.stickerView = stickerView2;
            textStickerFragment.sticker = textSticker;
            textStickerFragment.host = this;
            textStickerFragment.stickerItem = stickerItem;
            textStickerFragment.duration = ((long) totalDurationSeconds) * 1000;
            textStickerFragment.imagePaths = arrayList;
            textStickerFragment.editable = true;
            textStickerFragment.listener = new TextStickerListener(this);
            replaceChildFragment(textStickerFragment, R.id.frame_layout_text_sticker, 5);
            this.stickerView.onEditorShown();
            topBarVisible(false);
        }
    }

    /**
     * Stores the ratio, and re-lays out the preview only when the ratio differs from the current
     * layout parameter; the container must have ConstraintLayout parameters.
     */
    public final void setAspectRatio(String str) {
        this.aspectRatio = str;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.previewContainer.getLayoutParams();
        if (!layoutParams.dimensionRatio.equals(str)) {
            layoutParams.dimensionRatio = str;
            this.previewContainer.setLayoutParams(layoutParams);
            this.previewContainer.requestLayout();
        }
    }

    /**
     * null clears the image with resource 0, an external item is loaded by Glide from its path,
     * and a built-in one uses its resource id.
     */
    public final void setFilterImage(EffectItem filterItem, ImageFilterView imageFilterView) {
        if (filterItem == null) {
            imageFilterView.setImageResource(0);
        } else if (filterItem.isExternal) {
            Glide.with(this).load(filterItem.getPath(this.attachedHost)).into(imageFilterView);
        } else {
            imageFilterView.setImageResource(filterItem.resId);
        }
    }

    /**
     * Runs only when createState is 1 and, under the lock, only when no exit dialog or editor of
     * the listed types is visible, so a second press does not stack dialogs. Playback stops before
     * the dialog shows, and showNow adds the dialog at once, so the next check sees it.
     */
    public final void showExitDialog() {
        if (this.createState.get() == 1) {
            synchronized (this.lock) {
                if (!BaseFragment.containsVisibleOf(getChildFragmentManager(), ExitDialog.class, TextStickerFragment.class, InputTextStickerFragment.class, ContextHolder.class, TimeStickerEditFragment.class)) {
                    BaseFragment.setGone(this.progressGroup);
                    BaseFragment.setGone(this.previewProgressView);
                    stopPlaybackTicker();
                    ExitDialog dialog = ExitDialog.newInstance(getString(R.string.are_you_sure_to_exit), getString(R.string.cancel), getString(R.string.exit));
                    dialog.callback = new ProjectCallback(this, 2);
                    dialog.showNow(getChildFragmentManager(), dialog.getClass().getName());
                }
            }
        }
    }

    /**
     * Does nothing for a null item or while a sticker or text editor is attached. The timed editor
     * gets the project length in ms and each clip path. An EditSession carries the same sticker,
     * the mode passed as stickerType and the length in whole seconds.
     */
    public final void openStickerEditor(final StickerItem item, final int stickerType) {
        if (item != null && !hasStickerEditorOpen()) {
            int totalDurationSeconds = getTotalDurationSeconds();
            ArrayList arrayList = new ArrayList();
            for (SelectableItem clip : (ArrayList<SelectableItem>) this.clipList) {
                arrayList.add(clip.path);
            }
            TimeStickerEditFragment timeStickerEditFragment = new TimeStickerEditFragment();
            timeStickerEditFragment.stickerEditor = this;
            timeStickerEditFragment.duration = totalDurationSeconds * 1000L;
            timeStickerEditFragment.timelineItems = arrayList;
            timeStickerEditFragment.stickerData = item;
            EditSession session = new EditSession(0);
            session.editor = this;
            session.mode = stickerType;
            session.sticker = item;
            session.durationSeconds = totalDurationSeconds;
            timeStickerEditFragment.pendingEdit = session;
            replaceChildFragment(timeStickerEditFragment, R.id.frame_layout_sticker, 5);
            this.stickerView.onEditorShown();
            topBarVisible(false);
        }
    }

    /**
     * If there are no clips, the activity is finished and nothing else is set up. Otherwise the
     * shared singletons are reset to project defaults first: resolution index 1, 2-second images,
     * transition 0, music volume 0.3 at speed 1, no effect, frame or stickers. calculateTotalDuration
     * reads these defaults.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        ProjectHolder holder = ProjectHolder.getInstance();
        this.clipList = holder.images;
        if (this.clipList.size() == 0) this.attachedHost.finish();
        else {
            DefaultsHolder.resolutionIndex = 1;
            TransitionSettings settings = TransitionSettings.getInstance();
            settings.imageDuration = 2;
            settings.transitionType = 0;
            ResourceLoader loader = ResourceLoader.getInstance();
            loader.currentMusic = null;
            loader.musicVolume = 0.3f;
            loader.musicSource = null;
            loader.currentEffect = null;
            loader.currentFrame = null;
            EditorViewModel.setSpeed(1f);
            StickerManager.getInstance().stickers.clear();
            this.preparingMusicView = view.findViewById(R.id.view_preparing_music);
            this.resolutionText = view.findViewById(R.id.tv_resolution);
            TextView textView = view.findViewById(R.id.tv_export);
            ImageView crownView = view.findViewById(R.id.iv_crown);
            this.topBarGroup = view.findViewById(R.id.group_layout_top);
            this.previewContainer = view.findViewById(R.id.layout_preview_container);
            this.previewImageView = view.findViewById(R.id.iv_preview);
            this.effectImageView = view.findViewById(R.id.iv_effect);
            this.frameImageView = view.findViewById(R.id.iv_frame);
            this.playPauseButton = view.findViewById(R.id.iv_play_pause);
            this.progressGroup = view.findViewById(R.id.group_progress);
            this.previewProgressView = view.findViewById(R.id.view_progress_only_preview);
            this.backButton = view.findViewById(R.id.btn_back);
            this.controlList = view.findViewById(R.id.recycler_view_control);
            this.viewPager = view.findViewById(R.id.view_pager);
            this.progressSeekBar = view.findViewById(R.id.seek_bar_progress);
            this.currentTimeText = view.findViewById(R.id.tv_current);
            this.totalTimeText = view.findViewById(R.id.tv_total);
            this.progressSeekBar.setOnSeekBarChangeListener(new SeekListener(this));
            setAspectRatio(this.aspectRatio);
            this.effectImageView.setAlpha(0.4f);
            // ClickListener codes pick the action: 4 for the preview container, 2 for back, 0 for
            // the click view, 1 for resolution and 3 for export.
            view.findViewById(R.id.layout_preview_container).setOnClickListener(new ClickListener(this, 4));
            this.backButton.setOnClickListener(new ClickListener(this, 2));
            view.findViewById(R.id.view_click).setOnClickListener(new ClickListener(this, 0));
            view.findViewById(R.id.btn_resolution).setOnClickListener(new ClickListener(this, 1));
            view.findViewById(R.id.btn_export).setOnClickListener(new ClickListener(this, 3));
            this.stickerView = view.findViewById(R.id.view_sticker);
            Drawable drawable = AppCompatResources.getDrawable(this.attachedHost, R.drawable.ic_delete_sticker);
            this.deleteStickerIconSecond = new StickerIcon(drawable, 0);
            drawable = AppCompatResources.getDrawable(this.attachedHost, R.drawable.ic_delete_sticker);
            this.deleteStickerIcon = new StickerIcon(drawable, 0);
            drawable = AppCompatResources.getDrawable(this.attachedHost, R.drawable.ic_scale_sticker);
            this.scaleStickerIcon = new StickerIcon(drawable, 3);
            drawable = AppCompatResources.getDrawable(this.attachedHost, R.drawable.ic_flip_sticker);
            this.flipStickerIcon = new StickerIcon(drawable, 1);
            this.deleteStickerIcon.setIconEvent(new DeleteStickerAction());
            this.deleteStickerIconSecond.setIconEvent(new DeleteStickerAction());
            this.scaleStickerIcon.setIconEvent(new ZoomIconEvent());
            this.flipStickerIcon.setIconEvent(new FlipIconEvent());
            // Icon slots 0 to 3 hold the two delete icons, flip and scale; the list order given to
            // setIcons differs from this slot order.
            this.deleteStickerIcon.setPosition(0);
            this.deleteStickerIconSecond.setPosition(1);
            this.scaleStickerIcon.setPosition(3);
            this.flipStickerIcon.setPosition(2);
            this.stickerView.setIcons(Arrays.asList(this.deleteStickerIcon, this.deleteStickerIconSecond, this.flipStickerIcon, this.scaleStickerIcon));
            this.stickerView.setOnStickerListener(new ProjectCallback(this, 12));
            int musicIndex = TransitionSettings.getInstance().getConfig().getMusicIndex();
            AudioItem audioItem = FileUtils.loadMusic(this.attachedHost, musicIndex);
            audioItem.durationMs = FileUtils.getMusicDuration(musicIndex);
            this.mediaInfo = new MediaInfo(audioItem);
            FragmentActivity activity = this.attachedHost;
            MediaPlayerController controller = new MediaPlayerController();
            controller.prepared = new AtomicBoolean(false);
            controller.listener = null;
            controller.context = activity;
            (controller.player = new MediaPlayer()).setLooping(true);
            controller.player.setOnErrorListener(controller);
            controller.player.setOnPreparedListener(controller);
            controller.player.setOnCompletionListener(controller);
            controller.listener = new ProjectCallback(this, 13);
            this.mediaController = controller;
            // Music preparation starts before image creation, and both proceed while the controls
            // below are built.
            controller.prepare(this.mediaInfo);
            startImageCreation();
            // Seven tools; their order fixes the positions used by selectControlTab, where 4 is
            // the sticker tool and 5 the text tool. The frame and effect tools share one id.
            ControlTool[] tabItems = new ControlTool[]{new ControlTool(R.id.control_transition_id, R.string.control_transition, R.drawable.ic_tool_transition), new ControlTool(R.id.control_effect_id, R.string.control_frame, R.drawable.ic_tool_frame), new ControlTool(R.id.control_effect_id, R.string.control_effect, R.drawable.ic_tool_effect), new ControlTool(R.id.control_music_id, R.string.control_music, R.drawable.ic_tool_music), new ControlTool(R.id.control_sticker_id, R.string.control_sticker, R.drawable.ic_tool_sticker), new ControlTool(R.id.control_text_id, R.string.control_text, R.drawable.ic_text), new ControlTool(R.id.control_edit_id, R.string.control_edit, R.drawable.ic_tool_edit)};
            ViewPager viewPager = this.viewPager;
            FragmentManager childFragmentManager = getChildFragmentManager();
            ControlPagerAdapter pagerAdapter = new ControlPagerAdapter(childFragmentManager);
            pagerAdapter.transitionCallback = new ProjectCallback(this, 5, 0);
            pagerAdapter.editorHost = new EditorHost(this);
            pagerAdapter.stickerCallback = new ProjectCallback(this, 4, 0);
            viewPager.setAdapter(pagerAdapter);
            this.viewPager.setPageTransformer(false, new PageTransformer(25, 0));
            // An offscreen limit of 7 keeps every page of the seven tools alive once it is
            // created.
            this.viewPager.setOffscreenPageLimit(7);
            ControlToolAdapter toolAdapter = new ControlToolAdapter(this.attachedHost, tabItems, true);
            toolAdapter.listener = new ProjectCallback(this, 1);
            this.controlAdapter = toolAdapter;
            this.controlList.setAdapter(toolAdapter);
            this.controlList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            // Starts at the last tool; scrollControlListToEnd animates from here back toward the
            // first.
            this.controlList.scrollToPosition(this.controlAdapter.items.length - 1);
            this.viewReady.set(true);
            // The duration is set only after the seek bar and labels are bound.
            setTotalDuration(calculateTotalDuration());
            // Each action is registered as its own filter on the same receiver; these are the
            // actions onReceiveIntent handles.
            String[] actions = {"ACTION_UPDATE_LOADED_PROGRESS", "ACTION_NOT_ENOUGH_SPACE", "ACTION_NOT_EXIST_RESOURCE"};
            for (String action : actions) {
                BroadcastHelper.getInstance(this.attachedHost).registerReceiver(this.receiver, new IntentFilter(action));
            }
            // Observers are tied to the view lifecycle, so they stop with the view; the
            // ProjectCallback code selects what each change does.
            ProjectLiveData.transition.observe(getViewLifecycleOwner(), new ProjectCallback(this, 8));
            ProjectLiveData.frame.observe(getViewLifecycleOwner(), new ProjectCallback(this, 10));
            ProjectLiveData.effect.observe(getViewLifecycleOwner(), new ProjectCallback(this, 15));
            ProjectLiveData.musicVolume.observe(getViewLifecycleOwner(), new ProjectCallback(this, 0));
            ProjectLiveData.sticker.observe(getViewLifecycleOwner(), new ProjectCallback(this, 14));
            ProjectLiveData.resolution.observe(getViewLifecycleOwner(), new ProjectCallback(this, 9));
            ProjectLiveData.exportEvent.observe(getViewLifecycleOwner(), new ProjectCallback(this, 11));
            EditorLiveData.zoom.observe(getViewLifecycleOwner(), new ProjectCallback(this, 16));
            EditorLiveData.zoomLevel.observe(getViewLifecycleOwner(), new ProjectCallback(this, 17));
            // Values are pushed after the observers exist, so each observer receives these
            // defaults once it becomes active.
            ProjectLiveData.musicVolume.setValue(ResourceLoader.getInstance().musicVolume);
            ProjectLiveData.effect.setValue(null);
            ProjectLiveData.frame.setValue(null);
            ProjectLiveData.sticker.setValue(null);
            ProjectLiveData.resolution.setValue(DefaultsHolder.resolutionIndex);
            this.initialized.set(true);
            resetZoom();
            // Further setup is deferred by 200 ms through the view's message queue.
            view.postDelayed(new InitRunnable(this), 200);
            AnalyticsLogger.logScreen("screen_new_project_editor_main");
        }
    }

    /**
     * Called by the export screen when it closes (createState back to -1): the preview frames are
     * made again, since the export run replaced them.
     */
    public final void refreshExportState() {
        startImageCreation();
    }

    /**
     * Restores 1x zoom in both fields and pushes the same values to the shared view model.
     */
    public final void resetZoom() {
        this.previewZoom = 1.0f;
        this.previewZoomLevel = 1.0f;
        this.previewZoomModel.setZoom(1.0f);
        this.previewZoomModel.setZoomLevel(this.previewZoomLevel);
    }

    /**
     * A null action throws NullPointerException. Missing resources or low storage cancel any
     * current toast, show a long one, clear the session and finish the host; low storage also
     * resets playback first. Progress updates set the seek bar's secondary bar to the number of
     * frames ready so far.
     */
    public void onReceiveIntent(BroadcastEvent broadcastEvent) {
        String action = broadcastEvent.intent.getAction();
        Objects.requireNonNull(action);
        if (action.equals("ACTION_NOT_EXIST_RESOURCE")) {
            ToastHelper.cancel();
            Context applicationContext = this.attachedHost.getApplicationContext();
            new ToastHelper(Toast.makeText(applicationContext, R.string.error_not_exist_resource, Toast.LENGTH_LONG)).show();
            Preconditions.clearSession();
            this.attachedHost.finish();
        } else if (action.equals("ACTION_NOT_ENOUGH_SPACE")) {
            this.playbackTicker.resetPlayback();
            ToastHelper.cancel();
            FragmentActivity activity = this.attachedHost;
            String message = getString(R.string.storage_space_not_enough);
            new ToastHelper(Toast.makeText(activity, message, Toast.LENGTH_LONG)).show();
            Preconditions.clearSession();
            this.attachedHost.finish();
        } else if (action.equals("ACTION_UPDATE_LOADED_PROGRESS")) {
            int loadedFrames = ExportConfig.getInstance().getReadyTimelineFrames();
            ProgressBar seekBar = this.progressSeekBar;
            if (seekBar != null) {
                seekBar.setSecondaryProgress(loadedFrames);
            }
        }
    }

    /**
     * Does nothing while the fragment is not visible. Frame i falls into blocks of (imageDuration
     * + 1) * 30 frames, one per clip. With 2-second images a block is 90 frames: frame 100 is
     * block 1, offset 10, inside the first 60 still frames, and shows that block's first path;
     * frame 150 is offset 60 and shows transition path 0. Past the last block, the last path of
     * the last block is shown. An empty block leaves the path empty.
     */
    public final void updatePreviewAt(int i) {
        if (isVisible()) {
            ExportConfig exportConfig = ExportConfig.getInstance();
            int size = exportConfig.imagePaths.size();
            String path = "";
            if (size != 0) {
                int imageDuration = TransitionSettings.getInstance().imageDuration;
                int frameRate = ExportConfig.frameRate;
                // each clip block holds its still frames followed by one second of transition frames
                int blockFrames = (imageDuration + 1) * 30;
                int block = i / blockFrames;
                int offset = i % blockFrames;
                int blockCount = exportConfig.imagePaths.size();
                ArrayList frames = exportConfig.imagePaths;
                if (block >= blockCount) {
                    int last = frames.size() - 1;
                    if (!((List) frames.get(last)).isEmpty()) {
                        // The index works out to the list size minus one, since last is always
                        // below the list size.
                        path = (String) ((List) frames.get(last)).get((last >= exportConfig.imagePaths.size() ? 0 : ((List) frames.get(last)).size()) - 1);
                    }
                } else if (!((List) frames.get(block)).isEmpty()) {
                    int stillFrames = imageDuration * 30;
                    if (offset < stillFrames) {
                        path = (String) ((List) frames.get(block)).get(0);
                    } else {
                        path = (String) ((List) frames.get(block)).get(offset - stillFrames);
                    }
                }
            }
            // The path serves as its own Glide signature, so each frame file is cached under its
            // own key; DrawableTarget receives the result.
            RequestBuilder<Drawable> request = Glide.with(this).load(path).signature(new ObjectKey(path)).priority(Priority.HIGH);
            DrawableTarget target = new DrawableTarget(this);
            request.into(target);
            // Sticker visibility is checked against currentFrame, not i. At frame 45 the time is
            // 1500 ms, so a sticker with start 1000 and end 2000 gets updateVisibility(false), and
            // stickers outside their window get true. The view is redrawn only if any call
            // returned true.
            if (StickerManager.getInstance().stickers.size() != 0) {
                int frameRate = ExportConfig.frameRate;
                long currentMs = (long) ((float) currentFrame / 30 * 1000.0f);
                int totalSeconds = totalDuration / 30;
                boolean z = false;
                for (StickerItem stickerItem : (ArrayList<StickerItem>) StickerManager.getInstance().stickers) {
                    StickerBase sticker = stickerItem.sticker;
                    long startTime = stickerItem.startTime;
                    long endTime = stickerItem.endTime;
                    z |= startTime <= currentMs && endTime > currentMs ? sticker.updateVisibility(false) : sticker.updateVisibility(true);
                }
                if (z) {
                    stickerView.invalidate();
                }
            }
        }
    }
}
