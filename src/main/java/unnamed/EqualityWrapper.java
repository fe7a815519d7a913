/*
 * Equality and hash code come entirely from the IdentityHolder created in the constructor, so two
 * instances are equal only when their holders compare equal.
 */
package unnamed;

public final class EqualityWrapper extends Wrapper {
    public final IdentityHolder identity;

    public EqualityWrapper() {
        this.identity = new IdentityHolder(false);
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof EqualityWrapper && ((EqualityWrapper) o).identity.equals(this.identity);
    }

    @Override
    public final int hashCode() {
        return this.identity.hashCode();
    }
}
