package unnamed;

/**
 * A state that a HasState implementer exposes; it declares no members of its own.
 */
public interface StateObject {
}
