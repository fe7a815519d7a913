/*
 * Returns the owner's providedValue as read at each get call, not at construction.
 */
package unnamed;

public final class FieldSupplier2 implements ValueProvider {
    public final ValueOwner owner;

    public FieldSupplier2(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.providedValue;
    }
}
