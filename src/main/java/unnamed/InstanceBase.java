package unnamed;

/**
 * Common supertype of single-instance holders (EmptyInstanceHolder); it declares no members of its own.
 */
public abstract class InstanceBase {
}
