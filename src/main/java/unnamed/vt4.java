package unnamed;

/**
 * Supertype of BaseConstantHolder; it declares no members of its own.
 */
public interface vt4 {
}
