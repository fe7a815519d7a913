package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alnerio.ex.textsticker.ImageSticker;
import com.alnerio.ex.textsticker.StickerBase;
import com.alnerio.ex.textsticker.StickerView;
import com.alnerio.ex.textsticker.TextSticker;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.service.ImageCreatorService2;
import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The slideshow editor's callbacks, one class for all of them; kind picks the behaviour.
 * Observers of ProjectLiveData / EditorLiveData: 0 music volume, 8 transition, 9 resolution,
 * 10 frame, 11 export request (and the music re-cut it waits for), 14 sticker to place,
 * 15 effect, 16 zoom, 17 zoom level.
 * Listeners: 1 tool tab picked, 2 exit dialog, 3 text input, 4 sticker picker, 5 transition
 * picked, 12 sticker view operations, 13 music player.
 */
public final class ProjectCallback implements Observer<Object>, PositionListener, TaskListener, DialogResultListener, StickerListener, ValueCallback, StickerView.OnStickerOperationListener, MediaPlayerController.Listener {
    /** Export widths by resolution index, and their labels. */
    public static final int[] RESOLUTION_WIDTHS = {480, 720, 1080};
    public static final String[] RESOLUTION_LABELS = {"480P", "720P", "1080P"};

    public final ProjectMainFragment mainFragment;
    public final int kind;
    public final int variant;

    public ProjectCallback(ProjectMainFragment mainFragment, int kind) {
        this(mainFragment, kind, 0);
    }

    public ProjectCallback(ProjectMainFragment mainFragment, int kind, int variant) {
        this.mainFragment = mainFragment;
        this.kind = kind;
        this.variant = variant;
    }

    @Override
    public void onChanged(Object value) {
        ProjectMainFragment fragment = mainFragment;
        switch (kind) {
            case 0:
                if (value != null) {
                    float volume = (Float) value;
                    ResourceLoader.getInstance().musicVolume = volume;
                    if (fragment.mediaController != null) {
                        fragment.mediaController.setVolume(volume);
                    }
                }
                break;
            case 8:
                // A value left from an earlier project differs from the reset settings and is
                // ignored; the transition tool sets the settings before it posts.
                if (value != null && (Integer) value == TransitionSettings.getInstance().transitionType && fragment.viewReady.get()) {
                    fragment.startImageCreation();
                }
                break;
            case 9:
                if (value != null) {
                    int index = Math.max(0, Math.min(RESOLUTION_LABELS.length - 1, (Integer) value));
                    DefaultsHolder.resolutionIndex = index;
                    fragment.resolutionText.setText(RESOLUTION_LABELS[index]);
                }
                break;
            case 10:
                fragment.setFilterImage((EffectItem) value, fragment.frameImageView);
                break;
            case 11:
                if (Boolean.TRUE.equals(value)) {
                    ProjectLiveData.exportEvent.setValue(null);
                    startExport();
                }
                break;
            case 14:
                if (value != null) {
                    ProjectLiveData.sticker.setValue(null);
                    fragment.selectedSticker = (StickerItem) value;
                    fragment.addSticker((StickerItem) value);
                }
                break;
            case 15:
                fragment.setFilterImage((EffectItem) value, fragment.effectImageView);
                break;
            case 16:
                if (value != null) {
                    fragment.previewZoom = (Float) value;
                    applyZoom();
                }
                break;
            case 17:
                if (value != null) {
                    fragment.previewZoomLevel = (Float) value;
                    applyZoom();
                }
                break;
            default:
                break;
        }
    }

    /** Scales the preview by the tool zoom times the user's zoom. */
    private void applyZoom() {
        View container = mainFragment.previewContainer;
        if (container != null) {
            float scale = mainFragment.previewZoom * mainFragment.previewZoomLevel;
            container.setScaleX(scale);
            container.setScaleY(scale);
        }
    }

    /**
     * Fills ExportSettings from the editor (ratio, size, first image, music, overlays, stickers)
     * and opens the export screen. The preview stops and creation state 2 keeps it from
     * restarting until the export screen closes.
     */
    public void startExport() {
        ProjectMainFragment fragment = mainFragment;
        if (fragment.clipList.isEmpty()) {
            return;
        }
        fragment.stopPlaybackTicker();
        if (fragment.mediaController != null) {
            fragment.mediaController.pause();
        }
        fragment.createState.set(2);
        ExportSettings settings = ExportSettings.getInstance();
        settings.aspectRatio = fragment.aspectRatio;
        settings.width = RESOLUTION_WIDTHS[Math.max(0, Math.min(RESOLUTION_WIDTHS.length - 1, DefaultsHolder.resolutionIndex))];
        settings.musicInfo = (SelectableItem) fragment.clipList.get(0);
        MediaInfo music = fragment.mediaInfo;
        settings.transform = music;
        settings.hasMusic = music != null && music.audioPath != null && !music.audioPath.isEmpty();
        EffectItem effect = ProjectLiveData.effect.getValue();
        settings.isEnabled = effect != null;
        settings.leftTrack = effect;
        settings.volume = fragment.effectImageView.getAlpha();
        EffectItem frame = ProjectLiveData.frame.getValue();
        settings.isMuted = frame != null;
        settings.rightTrack = frame;
        settings.clips = new ArrayList(StickerManager.getInstance().stickers);
        settings.isDirty = !settings.clips.isEmpty();
        // getHeight() gives the video width and getWidth() its height.
        View stickerView = fragment.stickerView;
        if (stickerView.getWidth() > 0 && stickerView.getHeight() > 0) {
            settings.scale = new float[]{settings.getHeight() / (float) stickerView.getWidth(), settings.getWidth() / (float) stickerView.getHeight()};
        }
        settings.duration = fragment.totalDuration * 1000L / ExportConfig.frameRate;
        fragment.clearStickerSelection(true);
        // The music goes out at the speed and volume the music tool set: a changed track is re-cut
        // with them first (as the extra editor's music tool does), and the export waits for it.
        float speed = EditorViewModel.getSpeed();
        float volume = ResourceLoader.getInstance().musicVolume;
        if (settings.hasMusic && (Float.compare(speed, 1f) != 0 || Float.compare(volume, 1f) != 0)) {
            BaseFragment.setVisible(fragment.preparingMusicView);
            AudioCutter.getInstance().execute(new FFmpegTask(music.audioPath, getExportMusicPath(), 0L, -1L, speed, volume), this);
            return;
        }
        openExportScreen();
    }

    private String getExportMusicPath() {
        return new File(FileUtils.getSubDirectory(mainFragment.attachedHost, "music"), "Default_cut_music_" + 1 + ".aac").getAbsolutePath();
    }

    @Override
    public void onSuccess(Object result) {
        onMusicCut(result instanceof Integer ? (Integer) result : 1);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        onMusicCut(1);
    }

    /**
     * The export's music was re-cut (ffmpeg's return code): the export screen opens with it, or,
     * when that failed, nothing is exported and the preview may run again.
     */
    private void onMusicCut(int resultCode) {
        ProjectMainFragment fragment = mainFragment;
        BaseFragment.setGone(fragment.preparingMusicView);
        if (resultCode != 0) {
            fragment.createState.set(-1);
            ToastHelper.cancel();
            ToastHelper.show(fragment.attachedHost, R.string.error_occurred);
            return;
        }
        ExportSettings settings = ExportSettings.getInstance();
        settings.transform = new MediaInfo(new AudioItem(settings.transform.audioItem.title, getExportMusicPath(), false));
        openExportScreen();
    }

    private void openExportScreen() {
        ProjectMainFragment fragment = mainFragment;
        ExportProgressFragment exportFragment = new ExportProgressFragment();
        exportFragment.functionType = 0;
        ExportManager manager = new ExportManager(new ProjectFragmentHolder(fragment), exportFragment);
        exportFragment.exportManager = manager;
        fragment.hostHolder = manager;
        fragment.replaceActivityFragment(exportFragment, R.id.frame_layout_full_ac, 0);
    }

    /** 1: a tool tab was tapped; 5: a transition was picked. */
    @Override
    public void onPositionSelected(int position) {
        ProjectMainFragment fragment = mainFragment;
        if (kind == 5) {
            TransitionSettings.getInstance().transitionType = position;
            ProjectLiveData.transition.setValue(position);
        } else {
            fragment.clearStickerSelection(false);
            fragment.selectControlTab(position);
        }
    }

    /** The exit dialog: leaving stops the preview and its frame generation and closes the editor. */
    @Override
    public void onResult(int resultCode) {
        ProjectMainFragment fragment = mainFragment;
        if (resultCode == ConfirmDialog.EXIT) {
            fragment.stopPlaybackTicker();
            ImageCreatorService2.cancelImageGeneration(fragment.attachedHost);
            fragment.createState.set(2);
            BaseFragment.removeFragment(fragment.getParentFragmentManager(), fragment);
        }
    }

    /** The text input closed without a change. */
    @Override
    public void onStickerChanged(TextSticker sticker) {
        closeTextInput();
    }

    /**
     * The text input gave new text: a new text sticker is placed for the whole slideshow, or the
     * edited one takes the text.
     */
    @Override
    public void onStickerRenamed(String text, TextSticker sticker) {
        ProjectMainFragment fragment = mainFragment;
        closeTextInput();
        if (sticker == null) {
            // Before the preview is laid out, the screen width stands in for its width.
            int viewWidth = fragment.stickerView.getWidth() > 0 ? fragment.stickerView.getWidth() : fragment.getResources().getDisplayMetrics().widthPixels;
            int maxWidth = Math.max(1, viewWidth - 100);
            TextSticker textSticker = new TextSticker(fragment.attachedHost, maxWidth, text);
            // Laid out before it is placed: the view centres and scales it by its size.
            textSticker.updateLayout();
            StickerItem item = new StickerItem(textSticker, text, 0L, ProjectMainFragment.getTotalDurationSeconds() * 1000L);
            ProjectLiveData.sticker.setValue(item);
        } else {
            sticker.setText(text);
            for (StickerItem item : StickerManager.getInstance().stickers) {
                if (item.sticker == sticker) {
                    item.text = text;
                    fragment.openTextStickerEditor(item);
                }
            }
            fragment.stickerView.invalidate();
        }
    }

    private void closeTextInput() {
        ProjectMainFragment fragment = mainFragment;
        fragment.removeChildFragment(R.id.frame_layout_full);
        fragment.topBarVisible(!fragment.hasStickerEditorOpen());
    }

    /** A picker handed over a ready sticker item. */
    @Override
    public void onValue(Object value) {
        if (value instanceof StickerItem) {
            ProjectLiveData.sticker.setValue((StickerItem) value);
        }
    }

    /** A sticker of the picker was tapped: it is placed for the whole slideshow. */
    @Override
    public void onAssetStickerSelected(String assetPath) {
        ProjectMainFragment fragment = mainFragment;
        try (InputStream input = fragment.attachedHost.getAssets().open(assetPath)) {
            Drawable drawable = Drawable.createFromStream(input, assetPath);
            if (drawable == null) {
                return;
            }
            ImageSticker sticker = new ImageSticker(drawable);
            ProjectLiveData.sticker.setValue(new StickerItem(sticker, null, 0L, ProjectMainFragment.getTotalDurationSeconds() * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The sticker picker was closed. */
    @Override
    public void onFinished() {
        mainFragment.closeStickerEditors();
    }

    private StickerItem findItem(StickerBase sticker) {
        for (StickerItem item : StickerManager.getInstance().stickers) {
            if (item.sticker == sticker) {
                return item;
            }
        }
        return null;
    }

    /** A sticker on the preview was tapped: it is selected and its editor opens. */
    @Override
    public void onStickerClicked(StickerBase sticker) {
        ProjectMainFragment fragment = mainFragment;
        StickerItem item = findItem(sticker);
        if (item == null) {
            return;
        }
        fragment.selectedSticker = item;
        fragment.notifyStickerFragments(sticker, 0);
        if (sticker instanceof TextSticker) {
            fragment.openTextStickerEditor(item);
        } else {
            fragment.openStickerEditor(item, 1);
        }
    }

    /** A sticker was deleted on the preview: it leaves the slideshow and its editors close. */
    @Override
    public void onStickerDeleted(StickerBase sticker) {
        ProjectMainFragment fragment = mainFragment;
        StickerItem item = findItem(sticker);
        if (item != null) {
            StickerManager.getInstance().stickers.remove(item);
        }
        fragment.notifyStickerFragments(sticker, 1);
        fragment.closeStickerEditors();
        fragment.closeTextEditors();
        fragment.selectedSticker = null;
    }

    /** A sticker was moved, scaled or rotated: it becomes the selected one. */
    @Override
    public void onStickerTransformFinished(StickerBase sticker) {
        StickerItem item = findItem(sticker);
        if (item != null) {
            mainFragment.selectedSticker = item;
        }
    }

    /** The music is ready: it is moved to the preview's time. */
    @Override
    public void onPlayerPrepared(MediaPlayerController controller) {
        BaseFragment.setGone(mainFragment.preparingMusicView);
        mainFragment.seekMediaPlayer();
    }

    @Override
    public void onPlayerError(MediaPlayerController controller) {
        BaseFragment.setGone(mainFragment.preparingMusicView);
        if (mainFragment.attachedHost != null) {
            Toast.makeText(mainFragment.attachedHost, R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }
}
