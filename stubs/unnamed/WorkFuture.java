// Stand-in for the result future of a worker (DispatchRunnable kind 8): j sets the result, k the failure.
package unnamed;

public final class WorkFuture {
    public Object value;
    public Throwable error;
    public boolean done;

    public final synchronized void j(Object result) {
        value = result;
        done = true;
    }

    public final synchronized void k(Throwable failure) {
        error = failure;
        done = true;
    }
}
