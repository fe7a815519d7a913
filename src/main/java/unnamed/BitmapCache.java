package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * In-memory cache of decoded bitmaps by key (a path or URL), sized to an eighth of the heap, plus
 * the keys whose loading failed.
 */
public final class BitmapCache {
    private static BitmapCache instance;

    public final LruCache<String, Bitmap> memoryCache;
    public final Set<String> failedKeys = new HashSet<>();

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /** The cached bitmap of key, or null. */
    public Bitmap get(String key) {
        return key == null ? null : memoryCache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }
}
