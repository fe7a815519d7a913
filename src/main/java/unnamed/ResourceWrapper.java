/*
 * BaseWrapper subclass that adds nothing and passes the wrapped value to its parent.
 */
package unnamed;

public final class ResourceWrapper extends BaseWrapper {
    public ResourceWrapper(WrappedValue value) {
        super(value);
    }
}
