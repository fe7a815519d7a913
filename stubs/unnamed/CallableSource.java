// Stand-in for RxJava's Single.fromCallable.
package unnamed;

import java.util.concurrent.Callable;

/**
 * An AsyncSource whose value is what its callable returns; a throw is delivered as the failure.
 */
public final class CallableSource extends AsyncSource {
    public final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(AsyncObserver observer) {
        Object value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        observer.onSuccess(value);
    }
}
