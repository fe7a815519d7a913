package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Receives the editor's first preview image: caches it under cacheKey and shows it, with the
 * ratio-and-path signature, while the preview frames are made.
 */
public final class ImageLoadCallback implements TaskListener {
    public final ProjectMainFragment fragment;
    public final String cacheKey;
    public final String signature;

    public ImageLoadCallback(ProjectMainFragment fragment, String cacheKey, String signature) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.signature = signature;
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap == null) {
            return;
        }
        BitmapCache.getInstance().put(cacheKey, bitmap);
        if (fragment.isAdded() && fragment.previewImageView != null) {
            Glide.with(fragment).load(bitmap).priority(Priority.IMMEDIATE).signature(new ObjectKey(signature)).into(fragment.previewImageView);
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
