/*
 * Abstract BaseCollection subclass whose constructor passes null to the superclass.
 */
package unnamed;

public abstract class AbstractBaseHolder extends BaseCollection {
    protected AbstractBaseHolder() {
        super(null);
    }
}
