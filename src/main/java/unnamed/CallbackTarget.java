package unnamed;

/**
 * An object that a CallbackAdapter of kind 3 reports to.
 */
public interface CallbackTarget {
}
