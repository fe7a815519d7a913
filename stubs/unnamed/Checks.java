// Stand-in for the ads SDK's injection checks.
package unnamed;

public final class Checks {
    /** Returns the value; a null value throws. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
