package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads typefaces through a font request and caches successful results by the caller's name, in a
 * cache created with size 16.
 */
public abstract class FontLoader {
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    public static final ClassCacheMap fontRegistry;
    public static final LruCache2 fontCache;

    static {
        fontCache = new LruCache2(16);

        // Initialize thread factory configuration
        final ThreadFactoryConfig threadFactoryConfig = new ThreadFactoryConfig();
        threadFactoryConfig.name = "fonts-androidx";
        threadFactoryConfig.priority = Process.THREAD_PRIORITY_BACKGROUND;

        // Create thread pool executor with custom parameters
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,                      // core pool size
                1,                      // maximum pool size
                10000,                  // keep alive time
                TimeUnit.MILLISECONDS,   // time unit
                new LinkedBlockingDeque(),  // work queue
                threadFactoryConfig      // thread factory
        );

        // Allow core threads to time out
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // Assign to final field
        fontExecutor = threadPoolExecutor;

        // Initialize synchronization and registry fields
        fontLock = new Object();
        fontRegistry = new ClassCacheMap();
    }

    /**
     * Returns the cached typeface when present. Otherwise it fetches, maps the fetch status to a
     * result code, and caches only a created typeface.
     */
    public static LoadResult fetchTypeface(final String fontTypeface, final Context context, final FontRequest fontRequest, final int fontStyle) {
        final LruCache2 fontCache2 = fontCache;
        final Typeface typeface = (Typeface) fontCache2.get(fontTypeface);

        // Check if typeface exists in cache
        if (typeface != null) {
            return new LoadResult(typeface);
        }

        // Fetch font from request
        AdHolder fontFamilyResult;
        try {
            fontFamilyResult = LocalBroadcaster.fetch(context, fontRequest);
        } catch (final PackageManager.NameNotFoundException ex) {
            // A font provider package that cannot be found is reported as -1.
            return new LoadResult(-1);
        }

        // Determine result code and result data
        final int status = fontFamilyResult.statusCode;
        int resultCode;
        final FontFile[] fetchFonts;
        if (status == 0) {
            fetchFonts = (FontFile[]) fontFamilyResult.result;
            if (fetchFonts == null || fetchFonts.length == 0) {
                resultCode = 1;
            } else {
                final int length = fetchFonts.length;
                int n = 0;
                // Stops at the first font with a non-zero status; positive codes pass through and
                // negative ones become -3. If every status is 0 the result is 0.
                while (true) {
                    resultCode = 0;
                    if (n >= length) {
                        break;
                    }
                    resultCode = fetchFonts[n].status;
                    if (resultCode != 0) {
                        if (resultCode < 0) {
                            resultCode = -3;
                        }
                        break;
                    }
                    ++n;
                }
            }
        } else if (status != 1) {
            resultCode = -3;
        } else {
            resultCode = -2;
        }

        // Return the failure code if fetching did not succeed
        if (resultCode != 0) {
            return new LoadResult(resultCode);
        }

        // Create typeface and cache it
        final Typeface typeface2 = TypefaceFactory.instance.createTypeface(context, (FontFile[]) fontFamilyResult.result, fontStyle);
        // A null typeface is not cached, so the next call fetches again.
        if (typeface2 != null) {
            fontCache.put(fontTypeface, typeface2);
            return new LoadResult(typeface2);
        }

        return new LoadResult(-3);
    }
}
