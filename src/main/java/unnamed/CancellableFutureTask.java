/*
 * Runs a Runnable once through call() and keeps, in the atomic reference it extends, the Future
 * scheduled for it, so the work can be cancelled through dispose(). setFuture stores the scheduled
 * Future, call() runs the work on the calling thread and then marks the holder FINISHED, and
 * dispose() swaps in DISPOSED and cancels whatever Future was stored. The two sentinels are
 * distinct instances, so the reference alone tells pending, finished and disposed apart.
 */
package unnamed;

import com.google.common.util.concurrent.Runnables;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current Future. FINISHED and DISPOSED are sentinels compared by identity, and once
 * either is set, dispose() and setFuture no longer replace it.
 */
public final class CancellableFutureTask extends AtomicReference implements Callable, Disposable
{
    public static final FutureTask FINISHED;
    public static final FutureTask DISPOSED;
    /**
     * Set to the running thread inside call() and cleared in its finally block; a cancel issued
     * from that same thread passes false, so the thread does not interrupt itself.
     */
    public Thread runner;
    public final Runnable work;

    public CancellableFutureTask(final Runnable work) {
        this.work = work;
    }

    @Override
    public final void dispose() {
        final Future future = (Future)this.get();
        if (future != CancellableFutureTask.FINISHED) {
            final FutureTask disposed = CancellableFutureTask.DISPOSED;
            if (future != disposed && this.compareAndSet(future, disposed) && future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }

    public final void setFuture(final Future future) {
        Future current;
        do {
            current = (Future)this.get();
            if (current == CancellableFutureTask.FINISHED) {
                return;
            }
            if (current == CancellableFutureTask.DISPOSED) {
                // A Future that arrives after dispose() is cancelled at once instead of being
                // stored.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.compareAndSet(current, future));
    }

    @Override
    public final boolean isDisposed() {
        final Future future = (Future)this.get();
        return future == CancellableFutureTask.FINISHED || future == CancellableFutureTask.DISPOSED;
    }

    @Override
    public final Object call() {
        final FutureTask finished = CancellableFutureTask.FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.work.run();
            return null;
        }
        finally {
            this.lazySet((Future)finished);
            this.runner = null;
        }
    }

    static {
        final Runnable emptyTask = Runnables.doNothing();
        FINISHED = new FutureTask<>(emptyTask, null);
        DISPOSED = new FutureTask<>(emptyTask, null);
    }
}
