package unnamed;

/**
 * Helpers for failures handed on as values.
 */
public final class ErrorReporter {

    /**
     * Rethrows value when it is a failure (a Throwable); other values pass.
     */
    public static void report(Object value) {
        if (value instanceof RuntimeException) {
            throw (RuntimeException) value;
        }
        if (value instanceof Error) {
            throw (Error) value;
        }
        if (value instanceof Throwable) {
            throw new RuntimeException((Throwable) value);
        }
    }

    /**
     * The parts joined in order, e.g. concat("a", "b", "c") gives "abc".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
