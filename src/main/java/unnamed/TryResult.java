/*
 * Serializable base for a computed result that exposes a value and can map it with a Guava
 * Function.
 */
package unnamed;

import java.io.Serializable;

public abstract class TryResult implements Serializable {
    public static final int FLAG_NONE = 0;

    /**
     * Returns the cause only for a Failure; any other object, including null, gives null.
     */
    public final static Throwable getThrowable(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).cause;
        }
        return null;
    }

    public abstract Object getValue();

    public abstract TryResult transform(com.google.common.base.Function mapper);
}
