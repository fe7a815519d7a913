/*
 * Signal provider of type 39 whose createTask submits a new ProviderTask, tagged 29 and holding
 * this provider, to the executor and returns its future.
 */
package unnamed;

import android.content.Context;

public final class TaskProvider implements SignalProvider {

    public final TaskExecutor executor;

    public final Context context;

    @Override
    public final int getType() {
        return 39;
    }

    @Override
    public final TaskFuture createTask() {
        ProviderTask task = new ProviderTask(29, this);
        // The executor must be a ListeningExecutorBase, or the cast throws.
        return ((ListeningExecutorBase) this.executor).submit(task);
    }


    public TaskProvider(Context context, DelegatingExecutor executor) {
        this.executor = executor;
        this.context = context;
    }
}
