/*
 * Abstract subclass of vv0 whose only addition is the constant NONE, set to 0.
 */
package unnamed;

public abstract class BaseHolder extends vv0
{
    public static final int NONE;

    static {
        NONE = 0;
    }
}
