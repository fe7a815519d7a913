// Stand-in for Gson's JsonIOException thrown by a constructor that can't make its type (StudioDao, CompositeHandler).
package unnamed;

/**
 * An instance of a type could not be created; the message says why.
 */
public final class ObjectCreationException extends RuntimeException {
    public ObjectCreationException(String message) {
        super(message);
    }
}
