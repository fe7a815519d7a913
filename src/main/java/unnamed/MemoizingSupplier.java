/*
 * Computes a value once from a delegate HandlerProvider and caches it, using double-checked
 * locking. The volatile delegate field also serves as the done flag once it has been replaced by
 * the shared COMPUTED sentinel.
 */
package unnamed;

public final class MemoizingSupplier implements HandlerProvider {
    public static final SentinelProvider COMPUTED = new SentinelProvider(2);
    public Object value;
    public final MonitorLock lock = new MonitorLock();
    public volatile HandlerProvider delegate;

    public MemoizingSupplier(HandlerProvider delegate) {
        this.delegate = delegate;
    }

    // Asks the delegate once, then swaps it for the sentinel and serves the cached value.
    @Override
    public final Object get() {
        MonitorLock monitor;
        HandlerProvider current = this.delegate;
        SentinelProvider computed = COMPUTED;
        // This volatile read of delegate makes the later plain read of value safe, because value
        // is written before delegate is set to the sentinel.
        if (current != computed) {
            monitor = this.lock;
            synchronized (monitor) {
                if (this.delegate != computed) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = computed;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        SentinelProvider computed = COMPUTED;
        // Before computation, the delegate itself is printed. After computation, the cached value
        // is printed instead.
        if (obj == computed) {
            obj = ErrorReporter.concat("<supplier that returned ", String.valueOf(this.value), ">");
        }
        return ErrorReporter.concat("Suppliers.memoize(", String.valueOf(obj), ")");
    }
}
