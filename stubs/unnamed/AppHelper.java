// Stand-in for the ads helper library's app helper: holds the application context and runs work
// off the main thread.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppHelper {
    public static AppHelper instance;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
