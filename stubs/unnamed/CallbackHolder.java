// Stand-in for Play services' holder of the lifecycle callback a connection result is reported to (StudioDao).
package unnamed;

/**
 * Holds the lifecycle callback a connection result is reported to.
 */
public final class CallbackHolder {
    public Object callback;
}
