/*
 * Routes events from the photo editor's child screens back into a PhotoEditorFragment, serving as
 * tool-bar click handler, bitmap result receiver, sticker and text listener, and task observer.
 * Every handler reads and writes the fragment's shared fields directly. currentBitmap holds the
 * displayed image, processing blocks tool clicks while work runs, and activeTask holds the running
 * task so that completion and failure can cancel it. Sub-screens opened from onItemClick get
 * either the fragment or a new instance of this class as their listener, so their results come
 * back here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import com.alnerio.ex.textsticker.ImageSticker;
import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.StickerView;
import com.music.photo.videos.videomaker.R;

import java.io.InputStream;
import java.util.ArrayList;

public final class PhotoEditorCallbacks implements EditorActionListener, ProcessingListener, StickerListener, CropResultListener, ValueCallback, TaskListener {

    public final PhotoEditorFragment fragment;

    public PhotoEditorCallbacks(PhotoEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProcessingDone() {
        // When processing ends, the progress view is hidden and the current bitmap is shown. The
        // preview refresh is posted to the preview view's queue rather than run at once, and
        // clearing processing re-enables tool clicks.
        PhotoEditorFragment editor = this.fragment;
        BaseFragment.setGone(editor.progressView);
        ImageView imageView = editor.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(editor.currentBitmap);
        }
        editor.previewView.post(new PreviewRefreshTask(editor, 0));
        editor.processing = false;
        ActiveTask task = editor.activeTask;
        // A task still reported as active is cancelled; the activeTask reference itself is kept,
        // not cleared.
        if (task != null && task.isActive()) {
            editor.activeTask.cancel();
        }
    }

    @Override
    public void onAssetStickerSelected(String str) {
        Bitmap bitmap;
        PhotoEditorFragment editor = this.fragment;
        Context context = editor.context;
        // Any failure while opening or decoding the asset leaves bitmap null, and then no sticker
        // is added.
        try {
            InputStream open = context.getAssets().open(str);
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap != null) {
            ImageSticker imageSticker = new ImageSticker(new BitmapDrawable(editor.getResources(), bitmap));
            // The sticker is halved in size about its centre; for a 400 by 300 image the pivot is
            // (200, 150).
            imageSticker.getMatrix().postScale(0.5f, 0.5f, imageSticker.getWidth2() >> 1, imageSticker.getHeight2() >> 1);
            editor.stickerView.addSticker(imageSticker);
        }
    }

    @Override
    public void onValue(Object obj) {
        String str = (String) obj;
    }

    @Override
    public void onClose() {
        PhotoEditorFragment editor = this.fragment;
        IndexedAction parentLink = editor.callback;
        // When the fragment has a parent link, the owning ImagePickerFragment closes the
        // frame_layout container instead of the editor itself.
        if (parentLink != null) {
            ((ImagePickerFragment) parentLink.owner).closeContainer(R.id.frame_layout);
        } else {
            editor.closeContainer(R.id.frame_layout);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = (Bitmap) result;
        PhotoEditorFragment editor = this.fragment;
        if (bitmap != null) {
            // The previous bitmap is recycled before the field is replaced, so nothing else may
            // still be drawing it. A null result leaves the image unchanged.
            ImageUtils.recycleBitmap(editor.currentBitmap);
            editor.currentBitmap = bitmap;
            ImageView imageView = editor.imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            editor.previewView.post(new PreviewRefreshTask(editor, 0));
        }
    }

    @Override
    public void onTaskStarted(ActiveTask task) {
        // Stored so that onProcessingDone and onFailure can cancel it.
        this.fragment.activeTask = task;
    }

    @Override
    public void onFinished() {
        this.fragment.hideContainer(R.id.frame_layout_sticker);
    }

    @Override
    public void onStickerChanged(TextSticker textSticker) {
        PhotoEditorFragment editor = this.fragment;
        editor.hideContainer(R.id.frame_layout_fullsize);
        // The tools are shown again unless the text style panel is open in the normal container.
        if (!(editor.getChildFragmentManager().findFragmentById(R.id.frame_layout_normal) instanceof TextStyleFragment)) {
            editor.setToolsVisible(true);
        }
        // Only a sticker with non-blank text is reopened for editing.
        if (textSticker != null && !FileUtils.isBlank(textSticker.getText())) {
            editor.editTextSticker(textSticker);
        }
    }

    @Override
    public void onStickerRenamed(String str, TextSticker textSticker) {
        PhotoEditorFragment editor = this.fragment;
        editor.hideContainer(R.id.frame_layout_fullsize);
        boolean isBlank = FileUtils.isBlank(str);
        // A null sticker means new text. Non-blank text creates a centred white text sticker 100
        // pixels narrower than the image view and selects it; blank text does nothing.
        if (textSticker == null) {
            if (!isBlank) {
                TextSticker newSticker = new TextSticker(editor.context, editor.imageView.getWidth() - 100, str);
                newSticker.setText(str);
                ArrayList arrayList = new ArrayList();
                arrayList.add("#ffffff");
                newSticker.setGradient(DefaultsHolder.createColorItem(8, arrayList), 0);
                newSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                newSticker.updateLayout();
                editor.stickerView.addSticker(newSticker);
                editor.selectTextSticker(newSticker);
            }
            return;
        }
        if (!isBlank) {
            // Keep the sticker centred on the same point after its text changes.
            PointF oldCenter = textSticker.getCenterPoint();
            textSticker.setText(str);
            PointF newCenter = textSticker.getCenterPoint();
            // For an old centre of (200, 100) and a new centre of (230, 100), the matrix moves by
            // (-30, 0).
            textSticker.getMatrix().postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
            editor.stickerView.invalidate();
            editor.selectTextSticker(textSticker);
            return;
        }
        // Blank text on an existing sticker removes that sticker.
        StickerView stickerView = editor.stickerView;
        if (stickerView != null) {
            stickerView.removeSticker(textSticker);
        }
    }

    @Override
    public void onItemClick(int i, View view) {
        PhotoEditorFragment editor = this.fragment;
        // Clicks are ignored while processing is set.
        if (!editor.processing) {
            switch (view.getId()) {
                case R.id.adjust_id:
                    // Adjust and filter both use AdjustFragment with the editor as listener,
                    // differing only in the first argument: 1 for adjust and 0 for filter.
                    AdjustFragment adjustFragment = AdjustFragment.newInstance(1, editor.editParams, editor.filterSource, editor.currentBitmap);
                    adjustFragment.listener = editor;
                    editor.showFragment(adjustFragment, R.id.frame_layout_fullsize, 0);
                    return;
                case R.id.crop_id:
                    Bitmap bitmap = editor.originalBitmap;
                    EditParams editParams = editor.editParams;
                    CropImageFragment cropFragment = new CropImageFragment();
                    if (bitmap != null) {
                        // The crop screen works on a mutable ARGB_8888 copy, so the original
                        // bitmap is left intact; when there is no original, the crop screen gets
                        // no source bitmap.
                        cropFragment.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    cropFragment.selectedRatio = editParams.cropRatio;
                    cropFragment.pending = editParams.cropState;
                    cropFragment.host = new PhotoEditorCallbacks(editor, 4);
                    editor.showFragment(cropFragment, R.id.frame_layout_fullsize, 0);
                    return;
                case R.id.filter_id:
                    AdjustFragment filterFragment = AdjustFragment.newInstance(0, editor.editParams, editor.filterSource, editor.currentBitmap);
                    filterFragment.listener = editor;
                    editor.showFragment(filterFragment, R.id.frame_layout_fullsize, 0);
                    return;
                case R.id.sticker_id:
                    ContextHolder contextHolder = new ContextHolder();
                    contextHolder.listener = new PhotoEditorCallbacks(editor, 6);
                    // Stickers open in their own sticker container, unlike the other tools, which
                    // use the full-size container.
                    editor.showFragment(contextHolder, R.id.frame_layout_sticker, 5);
                    return;
                case R.id.text_id:
                    InputTextStickerFragment inputTextStickerFragment = new InputTextStickerFragment();
                    // Text entry starts with empty text and no sticker, which onStickerRenamed
                    // treats as the creation of a new sticker; the top and bottom bars are hidden
                    // during entry.
                    inputTextStickerFragment.text = "";
                    inputTextStickerFragment.sticker = null;
                    inputTextStickerFragment.listener = editor.textStickerListener;
                    BaseFragment.setInvisible(editor.topBar);
                    BaseFragment.setInvisible(editor.bottomBar);
                    editor.showFragment(inputTextStickerFragment, R.id.frame_layout_fullsize, 0);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onFailure(Exception th) {
        PhotoEditorFragment editor = this.fragment;
        ActiveTask task = editor.activeTask;
        // On failure a still-active task is cancelled, and any toast already showing is replaced
        // by the error message.
        if (task != null && task.isActive()) {
            editor.activeTask.cancel();
        }
        ToastHelper.cancel();
        ToastHelper.show(editor.context, editor.getString(R.string.error));
    }

    // The variant number is not used; every variant behaves the same.
    public PhotoEditorCallbacks(PhotoEditorFragment fragment, int variant) {
        this(fragment);
    }
}
