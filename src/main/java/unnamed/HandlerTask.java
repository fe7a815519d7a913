package unnamed;

import android.os.Handler;

public final class HandlerTask implements Runnable, hf0
{
    public final Runnable task;
    public final Handler handler;
    public volatile boolean cancelled;

    public HandlerTask(final Handler handler, final Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    /**
     * Removes any pending post, then sets the flag. A run already underway is not stopped.
     */
    @Override
    public final void a() {
        this.handler.removeCallbacks((Runnable)this);
        this.cancelled = true;
    }

    @Override
    public final boolean f() {
        return this.cancelled;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        }
        catch (Throwable e) {
            // Any Throwable from the task is handed to CollectionUtils.C.
            CollectionUtils.C(e);
        }
    }
}
