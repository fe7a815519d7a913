/*
 * Wraps one named adapter call as a background task that adds itself to the global task tracker
 * when constructed. execute calls the adapter and, even if that call throws, posts an
 * IndexedRunnable(15, this) to the main handler. startAsync submits to the background pool only
 * when the async flag is on and the adapter is an AsyncAdAdapter.
 */
package unnamed;

public final class ScheduledCall extends BackgroundTask {
    public final AdSession owner;
    public final String[] args;
    public final AdAdapter adapter;
    public final String name;

    public ScheduledCall(AdSession owner, AdAdapter adapter, String name, String[] args) {
        this.owner = owner;
        this.adapter = adapter;
        this.name = name;
        this.args = args;
        AppGlobals.instance.taskTracker.activeTasks.add(this);
    }

    @Override
    public final void execute() {
        try {
            this.adapter.call(this.name, this.args);
        } finally {
            AdConfigStore.mainHandler.post(new IndexedRunnable(15, this));
        }
    }

    @Override
    public final ListenableResult startAsync() {
        if (((Boolean) AdSettings2.instance.flags.get(AdConfigKeys.ASYNC_ADAPTER_CALLS)).booleanValue() && (this.adapter instanceof AsyncAdAdapter)) {
            return ThreadPools.background.submit(new IndexedCallable(2, this));
        }
        return super.startAsync();
    }
}
