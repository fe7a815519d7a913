/*
 * Abstract base whose subclasses always pass null to the DelegateBase constructor.
 */
package unnamed;

public abstract class BaseNullParent extends DelegateBase {
    protected BaseNullParent() {
        super(null);
    }
}
