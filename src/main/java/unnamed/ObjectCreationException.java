package unnamed;

/**
 * An instance of a type could not be created; the message says why.
 */
public final class ObjectCreationException extends RuntimeException {
    public ObjectCreationException(String message) {
        super(message);
    }
}
