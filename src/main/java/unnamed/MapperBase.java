package unnamed;

/**
 * Supertype of IndexMapper; it declares no members of its own.
 */
public interface MapperBase {
}
