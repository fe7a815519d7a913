/*
 * Immutable boolean wrapper with value equality and a shared FALSE instance.
 */
package unnamed;

public final class BooleanFlag {
    public static final BooleanFlag FALSE = new BooleanFlag(false);
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires the exact same class, so a subclass instance never equals a
        // BooleanFlag.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return enabled == ((BooleanFlag) o).enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 0 for true and 1 for false, which stays consistent with equals.
        return enabled ? 0 : 1;
    }
}
