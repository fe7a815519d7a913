/*
 * Wraps one ad load request in an asynchronous chain. The constructor collects signals from the
 * state's payload, then runs a chained async step on the request's executor, and any Exception
 * from either stage goes to a fallback function. tryReuse can hand the finished future to one
 * later request in the same group. Both synchronized methods lock on this object, so the closed
 * and consumed flags are read and written under one lock.
 */
package unnamed;

public final class AdRequestTask {
    public final AdLoadRequest request;
    public final AdFuture future;
    public boolean closed = false;
    public boolean consumed = false;

    public AdRequestTask(AdLoaderAdapter adLoader, AdState state, AdLoadRequest request) {
        this.request = request;
        // The payload must be an AdSignalCollector, or the constructor throws ClassCastException.
        SignalFuture signals = ((AdSignalCollector) (LoaderResult) state.payload).collect(request.callback, request.params, null);
        this.future = FileUtils.catchingAsync(FileUtils.transformAsync(signals, new ChainedFunction(this, state, adLoader, request, 8), request.executor), Exception.class, new FallbackFunction(16, this, state), request.executor);
    }

    /**
     * Returns the shared future at most once, marking it consumed. It returns null if the task is
     * closed or already consumed, if either group is null, or if the groups are not equal.
     */
    public final synchronized AdFuture tryReuse(AdLoadRequest newRequest) {
        if (!this.closed && !this.consumed) {
            RequestGroup requestGroup = this.request.group;
            if (requestGroup != null) {
                RequestGroup newGroup = newRequest.group;
                if (newGroup != null && requestGroup.equals(newGroup)) {
                    this.consumed = true;
                    return this.future;
                }
            }
        }
        return null;
    }

    public final synchronized void addCallback(ResultCallback callback) {
        FileUtils.addCallback(FileUtils.transformAsync(this.future, new MappingFunction(21), this.request.executor), callback, this.request.executor);
    }
}
