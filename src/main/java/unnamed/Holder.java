/*
 * Wraps a single ServiceHandle in a final field set at construction.
 */
package unnamed;

public final class Holder
{
    public final ServiceHandle delegate;

    public Holder(ServiceHandle handle) {
        this.delegate = handle;
    }
}
