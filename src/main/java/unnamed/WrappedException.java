package unnamed;

/**
 * Checked exception that carries a cause (or none). With a cause, its message is taken from the cause's toString.
 */
public final class WrappedException extends Exception {
    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
