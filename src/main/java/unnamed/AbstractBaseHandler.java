/*
 * Abstract BaseCollection subclass whose constructor passes null to the superclass.
 */
package unnamed;

public abstract class AbstractBaseHandler extends BaseCollection {
    protected AbstractBaseHandler() {
        super(null);
    }
}
