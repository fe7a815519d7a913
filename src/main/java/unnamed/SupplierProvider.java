/*
 * Factory that, on each get call, resolves a ServiceComponent from its lazy source and wraps it in
 * a new ComponentHolder.
 */
package unnamed;

public final class SupplierProvider implements Factory {
    public final LazyProvider source;

    public SupplierProvider(Lazy lazy) {
        this.source = lazy;
    }

    @Override
    public final Object get() {
        ServiceComponent component = (ServiceComponent) this.source.get();
        return new ComponentHolder(component);
    }
}
