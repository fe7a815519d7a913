/*
 * A key whose equality, hash code and text are all those of its wrapped string, so keys with equal
 * strings match in hash-based collections.
 */
package unnamed;

public final class StringKey implements ValueKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKey)) {
            return false;
        }
        return this.value.equals(((StringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
