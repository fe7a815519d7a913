package unnamed;

/**
 * Makes an instance for a deserializer; the creators of types that can't be built throw
 * ObjectCreationException.
 */
public interface InstanceCreator {
    Object throwError();
}
