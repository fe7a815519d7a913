/*
 * Wraps any throwable as an IOException. ErrorReporter.concat builds the message from "Unexpected
 * ", the simple class name and either ": " plus a non-null message or an empty string; the
 * throwable is kept as the cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(Throwable throwable) {
        super(ErrorReporter.concat("Unexpected ", throwable.getClass().getSimpleName(), throwable.getMessage() != null ? ": ".concat(String.valueOf(throwable.getMessage())) : ""), throwable);
    }
}
