// Stand-in for an observable value's pending post (DispatchRunnable kind 5): a is the lock, f the pending value, k the nothing-pending mark, g sets the value.
package unnamed;

public abstract class PendingLiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void g(Object value);
}
