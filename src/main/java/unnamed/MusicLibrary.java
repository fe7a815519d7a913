package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device's tracks (MediaStore audio, MediaLoader type 1), loaded once in the background. The
 * list object stays the same; a finished load broadcasts NOTIFICATION_LOAD_MUSIC_COMPLETE
 * locally.
 */
public final class MusicLibrary {
    /** The bundled tracks (res/raw), in the library tab's order. */
    public static final int[] BUNDLED_TRACKS = {R.raw.m_1, R.raw.m_2, R.raw.m_3, R.raw.m_4, R.raw.m_5,
            R.raw._1, R.raw._2, R.raw._3, R.raw._4, R.raw._5, R.raw._6, R.raw._7, R.raw._8, R.raw._9,
            R.raw._10, R.raw._11, R.raw._12};

    private static volatile MusicLibrary instance;

    public final List musicList = new CopyOnWriteArrayList();
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public static MusicLibrary getInstance() {
        if (instance == null) {
            synchronized (MusicLibrary.class) {
                if (instance == null) {
                    instance = new MusicLibrary();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a load unless one is running. The list is replaced as a whole when the load ends.
     */
    public final void startLoad(final Context context) {
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList items = new MediaLoader(appContext, 1).loadItems();
                    musicList.clear();
                    musicList.addAll(items);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loading.set(false);
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("NOTIFICATION_LOAD_MUSIC_COMPLETE"));
                }
            }
        }, "music-library").start();
    }
}
