/*
 * Mutable flag-and-count pair; clone is a shallow Object.clone copy, and Cloneable makes the catch
 * unreachable.
 */
package unnamed;

public final class StateSnapshot implements Cloneable {
    public boolean enabled;
    public int count;

    @Override
    public final StateSnapshot clone() {
        try {
            return (StateSnapshot) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
