package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a bitmap loaded in the background; null when loading failed.
 */
public interface BitmapLoadListener {
    void onBitmapReady(Bitmap bitmap);
}
