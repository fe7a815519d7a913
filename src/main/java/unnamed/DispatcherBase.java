package unnamed;

/**
 * Common supertype of the stores (BaseStore); it declares no members of its own.
 */
public abstract class DispatcherBase {
}
