// Stand-in for Gson's internal ObjectConstructor, as the library branches of StudioDao and CompositeHandler implement it.
package unnamed;

/**
 * Makes an instance for a deserializer; the creators of types that can't be built throw
 * ObjectCreationException.
 */
public interface InstanceCreator {
    Object throwError();
}
