package unnamed;

/**
 * A handle on a service that a Holder keeps; it declares no members of its own.
 */
public interface ServiceHandle {
}
