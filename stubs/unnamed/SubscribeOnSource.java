// Stand-in for RxJava's Single.subscribeOn.
package unnamed;

/**
 * Subscribes to its source on a scheduler, so the source's work runs there.
 */
public final class SubscribeOnSource extends AsyncSource {
    public final AsyncSource source;
    public final TaskScheduler scheduler;

    public SubscribeOnSource(AsyncSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(AsyncObserver observer) {
        scheduler.schedule(() -> source.subscribe(observer));
    }
}
