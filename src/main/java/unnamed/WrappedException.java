package unnamed;

/**
 * Checked exception that only carries a cause. Its message is taken from the cause's toString.
 */
public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
