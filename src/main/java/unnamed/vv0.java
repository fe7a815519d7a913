package unnamed;

/**
 * Base of BaseHolder; it declares no members of its own.
 */
public abstract class vv0 {
}
