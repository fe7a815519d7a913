/*
 * A Worker that submits tasks to a ScheduledExecutorService and tracks them in a
 * CompositeDisposable, so disposing the worker disposes every pending task. Once it is disposed,
 * schedule returns the empty disposable without running anything.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWorker extends Worker {
    public final ScheduledExecutorService executor;
    /**
     * Volatile so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final CompositeDisposable disposables;

    public ScheduledExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.disposables = new CompositeDisposable(0);
    }

    @Override
    public final void dispose() {
        // Calls made after the flag is set do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.disposables.dispose();
        }
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        if (run == null) {
            throw new NullPointerException("run is null");
        } else {
            ScheduledRunnable task = new ScheduledRunnable(run, disposables);
            // Registered before submission, so dispose covers the task even while submission is in
            // progress.
            disposables.add(task);
            try {
                task.setFuture(executor.submit((Callable) task));
                return task;
            } catch (RejectedExecutionException e) {
                dispose();
                Preconditions.propagate(e);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
