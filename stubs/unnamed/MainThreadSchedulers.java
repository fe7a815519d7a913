// Stand-in for RxAndroid's AndroidSchedulers.mainThread().
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that runs tasks on the main (UI) thread.
 */
public final class MainThreadSchedulers {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final TaskScheduler main = MAIN_HANDLER::post;
}
