// Stand-in for a synchronous worker (DispatchRunnable kind 8 runs doWork and hands the outcome to y).
package unnamed;

public abstract class WorkerTask {
    public final WorkFuture y = new WorkFuture();

    public abstract Object doWork();
}
