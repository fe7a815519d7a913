/*
 * Returns the holder's value field on each get, read afresh at every call.
 */
package unnamed;

public final class FieldSupplier implements DataSource {
    public final ValueHolder source;

    public FieldSupplier(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
