package unnamed;

/**
 * Holds one listener for the object it belongs to.
 */
public final class ListenerHolder {
    public Object listener;
}
