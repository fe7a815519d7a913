package unnamed;

/**
 * The closeable a CloseableRegistry is made for; it declares no members of its own.
 */
public interface CloseableSource {
}
