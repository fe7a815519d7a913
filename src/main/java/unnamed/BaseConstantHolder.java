/*
 * Abstract base that hands null to its superclass constructor and defines NONE as 0.
 */
package unnamed;

public abstract class BaseConstantHolder extends g13 implements vt4
{
    public static final int NONE;

    protected BaseConstantHolder() {
        super(null);
    }

    static {
        NONE = 0;
    }
}
