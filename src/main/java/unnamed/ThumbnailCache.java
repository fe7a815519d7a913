package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of the filtered thumbnails of the filter tab, keyed by filter name; it takes an
 * eighth of the app's memory class.
 */
public final class ThumbnailCache {
    public static ThumbnailCache instance;

    public final LruCache<String, Bitmap> memoryCache;

    public ThumbnailCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClassMb = am != null ? am.getMemoryClass() : 16;
        int maxBytes = memoryClassMb * 1024 * 1024 / 8;
        this.memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static ThumbnailCache getInstance() {
        return instance;
    }
}
