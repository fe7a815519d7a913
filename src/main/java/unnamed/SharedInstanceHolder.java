/*
 * Holds one SharedState instance, created at interface initialization and shared by every
 * implementer.
 */
package unnamed;

public interface SharedInstanceHolder
{
    public static final SharedState sharedInstance = new SharedState();
}
