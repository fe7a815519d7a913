package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvomex.photomusic.bean.VideoItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device media cache: the videos ({@link #getInstance()}) and the images ({@link #getStore()})
 * found by MediaLoader, loaded in the background. When a load ends the list is replaced and
 * NOTIFICATION_LOAD_VIDEO_COMPLETE or NOTIFICATION_LOAD_IMAGE_COMPLETE is broadcast in the app.
 */
public final class VideoCacheHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static VideoCacheHelper instance;
    private static VideoCacheHelper store;

    /**
     * MediaLoader type: 0 images, 2 videos.
     */
    public final int mediaType;
    public final String completeAction;
    /**
     * True while a load runs.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * True once the first load after {@link #init} has ended.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Set by {@link #checkCache} so the device is re-read once per request.
     */
    public final AtomicBoolean cacheVideoDialogShowed = new AtomicBoolean(false);
    public final ArrayList videos = new ArrayList();
    public final ArrayList images = new ArrayList();

    private VideoCacheHelper(int mediaType, String completeAction) {
        this.mediaType = mediaType;
        this.completeAction = completeAction;
    }

    public static synchronized VideoCacheHelper getInstance() {
        if (instance == null) {
            instance = new VideoCacheHelper(2, "NOTIFICATION_LOAD_VIDEO_COMPLETE");
        }
        return instance;
    }

    public static synchronized VideoCacheHelper getStore() {
        if (store == null) {
            store = new VideoCacheHelper(0, "NOTIFICATION_LOAD_IMAGE_COMPLETE");
        }
        return store;
    }

    /**
     * The list this cache fills.
     */
    public final ArrayList items() {
        return mediaType == 0 ? images : videos;
    }

    /**
     * Startup preload: reads the device's images and videos in the background.
     */
    public final void init(Context context) {
        getStore().startLoad(context);
        getInstance().startLoad(context);
    }

    public final void load(Context context) {
        startLoad(context);
    }

    /**
     * Starts a background load unless one is running.
     */
    public final void startLoad(Context context) {
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            ArrayList found = null;
            try {
                found = new MediaLoader(appContext, mediaType).loadItems();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (found != null) {
                synchronized (this) {
                    items().clear();
                    items().addAll(found);
                }
            }
            loading.set(false);
            ready.set(true);
            LocalBroadcaster.sendLocalBroadcast(appContext, new Intent(completeAction));
        });
    }

    /**
     * Re-reads the device media once per request, e.g. after the user comes back to the app.
     */
    public final void checkCache(Context context) {
        if (cacheVideoDialogShowed.compareAndSet(false, true)) {
            init(context);
        }
    }

    /**
     * Drops both cached lists, so the galleries load afresh (new videos were saved).
     */
    public final void clear(Context context) {
        synchronized (getStore()) {
            getStore().items().clear();
        }
        synchronized (getInstance()) {
            getInstance().items().clear();
        }
        ready.set(false);
    }

    /**
     * Drops this cache's list when it is not loading.
     */
    public final void release(Context context) {
        if (!loading.get()) {
            synchronized (this) {
                items().clear();
            }
        }
    }

    /**
     * The paths of the cached device videos, one per line.
     */
    public static String readCache(Context context) {
        StringBuilder builder = new StringBuilder();
        VideoCacheHelper cache = getInstance();
        synchronized (cache) {
            for (Object item : cache.videos) {
                builder.append(((VideoItem) item).path).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * "mm:ss" of a duration in milliseconds, e.g. 65000 gives "01:05".
     */
    public static String formatMinutesSeconds(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
