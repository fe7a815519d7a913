/*
 * Observer extension that adds onError, which takes a Throwable and returns a boolean.
 */
package unnamed;

public interface ThrowableHandler extends Observer {
    boolean onError(Throwable th);
}
