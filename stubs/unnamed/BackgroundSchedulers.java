// Stand-in for RxJava's Schedulers.io().
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background scheduler for loading work (files, bitmaps): a pool that grows as needed.
 */
public final class BackgroundSchedulers {
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();

    public static final TaskScheduler io = IO_POOL::execute;
}
