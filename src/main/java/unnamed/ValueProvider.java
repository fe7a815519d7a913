/*
 * On each get(), supplies the wrapped adapter's value field cast to RequestSignals.
 */
package unnamed;

public final class ValueProvider implements DataSource
{
    public final AdLoaderAdapter source;

    public ValueProvider(AdLoaderAdapter adLoaderAdapter) {
        this.source = adLoaderAdapter;
    }

    public static RequestSignals unwrap(final AdLoaderAdapter adLoaderAdapter) {
        final RequestSignals requestSignals = (RequestSignals)adLoaderAdapter.value;
        // A null value throws NullPointerException, and a value of another type throws
        // ClassCastException at the cast above.
        java.util.Objects.requireNonNull(requestSignals);
        return requestSignals;
    }

    @Override
    public final Object get() {
        return unwrap(this.source);
    }
}
