package unnamed;

/**
 * What hands a CloseableRegistry its close; it declares no members of its own.
 */
public interface CloseHandler {
}
