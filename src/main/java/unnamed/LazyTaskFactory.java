/*
 * Reports version 38. Each scheduleTask call submits a new TaskRunnable, built with 28 and this
 * factory, to the stored executor and returns the executor's PendingResult.
 */
package unnamed;

import android.content.Context;

public final class LazyTaskFactory implements TaskProvider {
    public final ListeningExecutor executor;
    public final Context appContext;

    public LazyTaskFactory(Context context, DelegatingExecutor delegatingExecutor) {
        this.executor = delegatingExecutor;
        this.appContext = context;
    }

    @Override
    public final int getVersion() {
        return 38;
    }

    @Override
    public final PendingResult scheduleTask() {
        TaskRunnable task = new TaskRunnable(28, this);
        return ((ExecutorAdapter) this.executor).submit(task);
    }
}
