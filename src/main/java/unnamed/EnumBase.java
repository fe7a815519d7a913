package unnamed;

/**
 * Base of enum-like constants: a name, its position and an int value.
 */
public abstract class EnumBase {
    public final String name;
    public final int ordinal;
    public final int value;

    protected EnumBase(String name, int ordinal, int value) {
        this.name = name;
        this.ordinal = ordinal;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
