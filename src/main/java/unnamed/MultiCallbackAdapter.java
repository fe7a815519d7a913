/*
 * Implements several unrelated callback interfaces in one class whose receiver field is cast to
 * whatever each method needs: an image picker, slider, crop, music control or music picker
 * fragment, the extra editor activity, or a reflective constructor. Each instance must be created
 * with the receiver matching the callback it is registered as, because any other method fails with
 * ClassCastException. The UI callbacks update fragment state and then notify adapters, listeners
 * or the preview player, while newInstance2 builds objects through a no-argument constructor.
 */
package unnamed;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;

public final class MultiCallbackAdapter implements ImageListListener, ValueChangeListener, CloseListener, PositionListener, FinishListener, ItemSelectListener, FileResultListener, InstanceFactory {
    public final Object receiver;

    public MultiCallbackAdapter(Object obj) {
        this.receiver = obj;
    }

    @Override
    public final void onImageReplaced(List list) {
        // Replaces the project item at the selected index with the first returned image, so the
        // list must be non-empty; the payload lets the adapter rebind only that row before the
        // editor refreshes.
        ImagePickerFragment imagePickerFragment = (ImagePickerFragment) this.receiver;
        imagePickerFragment.closeContainer(R.id.frame_layout);
        ProjectHolder.getInstance().items.set(imagePickerFragment.selectedIndex, (SelectableItem) list.get(0));
        RecyclerView.Adapter adapter = imagePickerFragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(imagePickerFragment.selectedIndex, "PAYLOAD_REPLACE_IMAGE");
        }
        EditorHost editorHost = imagePickerFragment.host;
        if (editorHost != null) {
            editorHost.editor.refresh();
        }
    }

    @Override
    public final void onSliderChanged(double d) {
        AdjustSliderFragment sliderFragment = (AdjustSliderFragment) this.receiver;
        sliderFragment.getClass();
        // Values strictly between -1 and 1 snap to 0, and others truncate toward zero: 0.7 and
        // -0.9 give 0, 2.6 gives 2, and -1.0 gives -1.
        sliderFragment.value = (int) (d > -1.0d && d < 1.0d ? 0.0d : d);
        sliderFragment.valueLabel.setText(sliderFragment.value + "");
        AdjustListener listener = sliderFragment.listener;
        if (listener != null) {
            listener.onAdjust(sliderFragment.value);
        }
    }

    @Override
    public final void resetFrame() {
        ((ImagePickerFragment) this.receiver).closeContainer(R.id.frame_layout);
    }

    @Override
    public final void onPositionSelected(int i) {
        CropImageFragment cropImageFragment = (CropImageFragment) this.receiver;
        cropImageFragment.selectedRatio = i;
        // Position 0 selects free cropping; any other position looks up the aspect ratio at that
        // index and passes its width and height truncated to int.
        if (i == 0) {
            CropImageView cropImageView = cropImageFragment.cropView;
            CropMode cropMode = CropMode.FREE;
            int i2 = cropImageView.h0;
            cropImageView.y = cropMode;
            cropImageView.k(i2);
        } else {
            cropImageFragment.cropView.s((int) ((AspectRatioItem) cropImageFragment.aspectRatios.get(i)).width, (int) ((AspectRatioItem) cropImageFragment.aspectRatios.get(i)).height);
        }
    }

    @Override
    public final void finishActivity() {
        ((ExtraEditorActivity) this.receiver).finish();
    }

    @Override
    public final void onItemSelected(AudioItem audioItem) {
        Object obj = this.receiver;
        ((ControlMusicFragment) obj).bindMusic(audioItem);
        // The preview is rewound only when a music player is attached: the ticker is reset, the
        // preview moves to position 0, zoom is reset, and the player is prepared with the new
        // audio's MediaInfo.
        if (((ControlMusicFragment) obj).musicPlayer != null) {
            ProjectMainFragment projectMainFragment = ((ControlMusicFragment) obj).musicPlayer.mainFragment;
            projectMainFragment.isExporting = true;
            DelayedTaskRunnable ticker = projectMainFragment.playbackTicker;
            if (ticker != null) {
                ticker.resetPlayback();
            }
            projectMainFragment.updatePreviewAt(0);
            projectMainFragment.viewReady.set(true);
            projectMainFragment.resetZoom();
            MediaInfo mediaInfo = new MediaInfo(audioItem);
            projectMainFragment.mediaInfo = mediaInfo;
            projectMainFragment.mediaController.prepare(mediaInfo);
        }
    }

    @Override
    public final void onFileChosen(Object obj) {
        MusicPickerFragment musicPickerFragment = (MusicPickerFragment) this.receiver;
        musicPickerFragment.getClass();
        // The chosen object becomes a file Uri through its string form, and the loading view is
        // shown before the background task starts, with its result going to a VideoTaskCallback.
        Uri fromFile = Uri.fromFile(new File(String.valueOf(obj)));
        Objects.toString(fromFile);
        BaseFragment.setVisible(musicPickerFragment.loadingView);
        musicPickerFragment.getHolder().execute(new BackgroundTask(4, musicPickerFragment, fromFile), new VideoTaskCallback(0, musicPickerFragment));
    }

    @Override
    public final Object newInstance2() {
        Object obj = this.receiver;
        // Constructor failures are rethrown as RuntimeException; for InvocationTargetException the
        // constructor's own exception becomes the cause instead of the wrapper.
        try {
            return ((Constructor) obj).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) obj) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) obj) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            String constructorName = ReflectionHelper.constructorToString((Constructor) obj);
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }
}
