// Stand-in for RxJava's Scheduler.
package unnamed;

/**
 * Runs tasks at its own time, on its own thread.
 */
public interface TaskScheduler {
    void schedule(Runnable task);
}
