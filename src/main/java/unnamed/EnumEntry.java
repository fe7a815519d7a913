/*
 * Concrete enum-like entry that passes its name, ordinal and value unchanged to EnumBase.
 */
package unnamed;

public final class EnumEntry extends EnumBase {
    public EnumEntry(String name, int ordinal, int value) {
        super(name, ordinal, value);
    }
}
