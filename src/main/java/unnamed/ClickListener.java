package unnamed;

import android.content.Intent;
import android.view.View;

import com.music.photo.videos.videomaker.R;

/**
 * Click handler shared by several screens; `target` is the screen and `kind` the button. Kinds
 * are counted per screen, so the branch is picked by the target's class first.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof MusicPickerFragment) {
            onMusicPickerClick((MusicPickerFragment) target);
        }
        if (target instanceof ProjectMainFragment) {
            onProjectClick((ProjectMainFragment) target);
        }
    }

    /**
     * The slideshow editor: 0 the free area (drops the sticker selection), 1 the resolution (next
     * of 480P, 720P, 1080P), 2 back, 3 export, 4 the preview (play / pause).
     */
    private void onProjectClick(ProjectMainFragment fragment) {
        switch (kind) {
            case 0:
                fragment.clearStickerSelection(false);
                break;
            case 1:
                ProjectLiveData.resolution.setValue((DefaultsHolder.resolutionIndex + 1) % ProjectCallback.RESOLUTION_LABELS.length);
                break;
            case 2:
                fragment.goBack();
                break;
            case 3:
                if (!ImageUtils.isThrottled()) {
                    ProjectLiveData.exportEvent.setValue(Boolean.TRUE);
                }
                break;
            case 4:
                if (fragment.playbackTicker.cancelled) {
                    fragment.resumePlaybackTicker();
                } else {
                    fragment.stopPlaybackTicker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 back, 1 use the chosen range (cut), 2 add a track from the file manager, 3 play/pause.
     */
    private void onMusicPickerClick(MusicPickerFragment picker) {
        switch (kind) {
            case 0:
                picker.goBack();
                break;
            case 1:
                if (picker.currentMusic == null) {
                    ToastHelper.cancel();
                    ToastHelper.show(picker.attachedHost, R.string.please_select_music);
                    return;
                }
                if (picker.loadError.get()) {
                    ToastHelper.cancel();
                    ToastHelper.show(picker.attachedHost, R.string.error_file);
                    return;
                }
                // State 1 marks a running cut; a second tap while it runs does nothing.
                if (picker.cutState.compareAndSet(0, 1)) {
                    picker.pausePlayback();
                    BaseFragment.setVisible(picker.splittingView);
                    picker.startCutTask();
                }
                break;
            case 2:
                picker.pausePlayback();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    picker.activityResultLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.cancel();
                    ToastHelper.show(picker.attachedHost, R.string.error_occurred);
                }
                break;
            case 3:
                if (picker.currentMusic == null || picker.loadError.get()) {
                    return;
                }
                if (picker.playing) {
                    picker.pausePlayback();
                } else {
                    picker.resumePlayback();
                }
                break;
            default:
                break;
        }
    }
}
