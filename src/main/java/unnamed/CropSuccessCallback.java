/*
 * Handles a finished crop. It hides the loading view and, when the fragment has a host, closes the
 * full-size container and installs the cropped bitmap as the editor's new filter source, recycling
 * the old one first. The working bitmap is then either a mutable copy shown in the preview at once
 * or the output of a background filter task, depending on whether a filter or an adjustment is
 * active. Last, the selected ratio, a copy of the view's i0 rectangle, its K and m0 values and the
 * image path are written into the edit state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.CropImageView;
import com.music.photo.videos.videomaker.R;

public final class CropSuccessCallback implements TaskListener {
    public final CropImageFragment owner;

    public CropSuccessCallback(CropImageFragment cropImageFragment) {
        this.owner = cropImageFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null bitmap still hides the loader and the container but leaves the editor's bitmaps
        // and edit state untouched.
        Bitmap bitmap = (Bitmap) result;
        CropImageFragment cropImageFragment = this.owner;
        BaseFragment.setGone(cropImageFragment.loadingView);
        PhotoEditorCallbacks photoEditorCallbacks = cropImageFragment.host;
        if (photoEditorCallbacks != null) {
            int selectedRatio = cropImageFragment.selectedRatio;
            CropImageView cropView = cropImageFragment.cropView;
            // The RectF copy keeps later changes in the crop view from altering the saved frame.
            RectF cropRect = new RectF(cropView.i0);
            float cropScale = cropImageFragment.cropView.K;
            boolean cropFlag = cropImageFragment.cropView.m0;
            PhotoEditorFragment editor = photoEditorCallbacks.fragment;
            editor.hideContainer(R.id.frame_layout_fullsize);
            if (bitmap != null) {
                ImageView imageView = editor.imageView;
                if (imageView != null) {
                    // Clears the view first so it cannot draw a bitmap that is recycled below.
                    imageView.setImageBitmap(null);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Together with the log at the end, this records how many milliseconds the bitmap
                // swap and the state update took.
                Log.d("zzCrop", "onCropImageSuccess: " + currentTimeMillis);
                ImageUtils.recycleBitmap(editor.filterSource);
                editor.filterSource = bitmap;
                EditParams editState = editor.editParams;
                FilterSettings filter = editState.filter;
                // With no filter and no adjustment, the working bitmap is a mutable ARGB_8888
                // copy, so edits do not touch filterSource. Otherwise a filter task produces it.
                if (filter == null && editState.adjustment == null) {
                    ImageUtils.recycleBitmap(editor.currentBitmap);
                    editor.currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    ImageView previewImage = editor.imageView;
                    if (previewImage != null) {
                        previewImage.setImageBitmap(editor.currentBitmap);
                    }
                    editor.previewView.post(new PreviewRefreshTask(editor, 0));
                } else {
                    AdjustSettings adjustment = editState.adjustment;
                    // The filter task gets the new filter source, and a fresh PhotoEditorCallbacks
                    // for this editor is attached as its config after scheduleLoad.
                    BitmapFilterTask filterTask = new BitmapFilterTask(editor.context, filter, adjustment, bitmap);
                    filterTask.scheduleLoad();
                    filterTask.config = new PhotoEditorCallbacks(editor);
                }
                editState.cropRatio = selectedRatio;
                editState.cropState.frameRect = cropRect;
                // The view's K value is stored as the crop state's rotation.
                editState.cropState.rotation = cropScale;
                editState.cropState.mode = cropFlag;
                // An empty path is stored when the editor has no image.
                editState.cropState.cropSource = editor.image != null ? editor.image.path : "";
                Log.d("zzCrop", "onCropImageSuccess: dis = " + (System.currentTimeMillis() - currentTimeMillis));
            }
        }
    }

    /**
     * Failures do nothing here, so the loading view is not hidden on this path.
     */
    @Override
    public final void onFailure(Exception exception) {
    }
}
