// Stand-in for RxJava's SingleObserver.
package unnamed;

/**
 * Hears the one result of an AsyncSource: its value, or the failure.
 */
public interface AsyncObserver {
    void onSuccess(Object value);

    void onError(Throwable error);
}
