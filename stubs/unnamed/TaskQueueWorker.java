// Stand-in for the coroutines library's limited-parallelism worker: the tasks queued for one slot
// of a dispatcher (pool), drained by a runnable that reschedules itself when the pool is busy.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskQueueWorker {
    public static final AtomicIntegerFieldUpdater<TaskQueueWorker> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueueWorker.class, "state");

    public volatile int state;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Pool pool;

    public TaskQueueWorker(Pool pool) {
        this.pool = pool;
    }

    public Runnable poll() {
        return queue.poll();
    }

    public interface Pool {
        boolean isFull();

        void schedule(TaskQueueWorker worker, Runnable drain);
    }
}
