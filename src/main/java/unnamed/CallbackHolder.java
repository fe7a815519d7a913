package unnamed;

/**
 * Holds the lifecycle callback a connection result is reported to.
 */
public final class CallbackHolder {
    public Object callback;
}
