package unnamed;

/**
 * Frame generation stopped for any other reason, such as a cancel.
 */
public final class OtherCreateException extends CreateException {
    public OtherCreateException(String message, boolean fatal) {
        super(message, fatal);
    }
}
