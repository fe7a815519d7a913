/*
 * Attaches a suppressed exception through a reflected addSuppressed method when one is available,
 * and creates default time sources.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableHelper {
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Preconditions.checkNotNullParameter(cause, "cause");
            Preconditions.checkNotNullParameter(exception, "exception");
            Method addSuppressed = SuppressedMethodHolder.addSuppressed;
            // Both arguments are checked before the lookup; when SuppressedMethodHolder holds no
            // method, nothing happens.
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Failures, including reflection exceptions, are rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call returns a new DefaultTimeSource.
     */
    public TimeSource createDefault() {
        return new DefaultTimeSource();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
