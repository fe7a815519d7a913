/*
 * Wraps a Runnable for posting to an Android Handler, so that a queued post can be withdrawn
 * through dispose().
 */
package unnamed;

import android.os.Handler;

public final class HandlerTask implements Runnable, Disposable
{
    public final Runnable task;
    public final Handler handler;
    public volatile boolean cancelled;

    public HandlerTask(final Handler handler, final Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // removeCallbacks drops only posts that are still queued; a run already in progress is not
        // stopped, and run() does not check cancelled.
        this.handler.removeCallbacks((Runnable)this);
        this.cancelled = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        }
        catch (Throwable e) {
            // Any Throwable from the task goes to the thread's uncaught exception handler.
            ExceptionHandlers.handle("HandlerTask", e);
        }
    }
}
