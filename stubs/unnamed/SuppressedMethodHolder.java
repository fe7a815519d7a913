// Stand-in for the Kotlin runtime's lookup of Throwable.addSuppressed: null where it is missing.
package unnamed;

import java.lang.reflect.Method;

public final class SuppressedMethodHolder {
    public static final Method addSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
