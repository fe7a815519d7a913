// Stand-in for RxJava's Single (RxJava is not on the class path here): subscribe and observeOn.
package unnamed;

/**
 * A value computed once per subscriber. subscribe works on the caller's thread unless the source
 * says otherwise (SubscribeOnSource); observeOn moves the delivery to a scheduler.
 */
public abstract class AsyncSource {
    public abstract void subscribe(AsyncObserver observer);

    /** The same source, delivering its value or failure on scheduler. */
    public final AsyncSource observeOn(TaskScheduler scheduler) {
        AsyncSource upstream = this;
        return new AsyncSource() {
            @Override
            public void subscribe(AsyncObserver observer) {
                upstream.subscribe(new AsyncObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        scheduler.schedule(() -> observer.onSuccess(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.schedule(() -> observer.onError(error));
                    }
                });
            }
        };
    }
}
