package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Runs on the photo editor's preview once it is laid out, by kind. Kind 0: sizes and places the
 * sticker layer over the part of the preview the (centre-fitted) photo fills, so stickers lie on
 * the photo and scale with it when it is saved.
 */
public final class PreviewRefreshTask implements Runnable {
    public final PhotoEditorFragment editor;
    public final int kind;

    public PreviewRefreshTask(PhotoEditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ImageView imageView = editor.imageView;
                Bitmap bitmap = editor.currentBitmap;
                if (imageView == null || editor.stickerView == null || bitmap == null || bitmap.isRecycled()
                        || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                    return;
                }
                float scale = Math.min((float) imageView.getWidth() / bitmap.getWidth(),
                        (float) imageView.getHeight() / bitmap.getHeight());
                int width = Math.round(bitmap.getWidth() * scale);
                int height = Math.round(bitmap.getHeight() * scale);
                ViewGroup.LayoutParams params = editor.stickerView.getLayoutParams();
                if (params.width != width || params.height != height) {
                    params.width = width;
                    params.height = height;
                    editor.stickerView.setLayoutParams(params);
                }
                break;
            }
            default:
        }
    }
}
