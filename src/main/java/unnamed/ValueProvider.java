package unnamed;

public final class ValueProvider implements pf5
{
    public final AdLoaderAdapter source;

    public ValueProvider(AdLoaderAdapter adLoaderAdapter) {
        this.source = adLoaderAdapter;
    }

    /**
     * The source's value must be a RequestSignals; any other type throws ClassCastException.
     */
    public static RequestSignals unwrap(final AdLoaderAdapter adLoaderAdapter) {
        final RequestSignals requestSignals = (RequestSignals)adLoaderAdapter.value;
        c01.u0(requestSignals);
        return requestSignals;
    }

    @Override
    public final Object i() {
        return unwrap(this.source);
    }
}
