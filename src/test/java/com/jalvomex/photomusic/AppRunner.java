package com.jalvomex.photomusic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ImageUtils;
import unnamed.VideoTaskCallback;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program's activities as the system would, saves what a screen shows, and the waits and
 * resets the job tests share.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app and lets the splash hand on: returns home (MainActivity with HomeFragment). */
    public static MainActivity home() {
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saves the activity's window as target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves what a window's root view (an activity's, a dialog's) shows as target/screens/NAME.png. */
    public static void screenshot(View root, String name) {
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a studio (TABLE_STUDIO) row for the video at path, as the export does. */
    public static void addToStudio(String title, String path, long duration, long createdDate) {
        new VideoTaskCallback(1, Robolectric.buildService(VideoCreatorService.class).get()).addVideoToDatabase(
                new VideoItem(0, title, path, "clipstudio", duration, "320x240", createdDate));
    }

    /**
     * A device starts each run in a new process; here FileProvider's cache of its roots and the
     * app's tap guard are statics that outlive the folders and the clock Robolectric renews per test.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        resetTapThrottle();
    }

    /** The tap throttle keeps the last tap's time across tests, while the clock restarts for each. */
    public static void resetTapThrottle() throws ReflectiveOperationException {
        Field last = ImageUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Runs the main looper until the condition holds (background threads run meanwhile). */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
