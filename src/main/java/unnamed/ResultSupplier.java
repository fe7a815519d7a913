/*
 * Supplies the WebViewConfig stored as an AdLoaderAdapter's result whenever get() is called.
 */
package unnamed;

public final class ResultSupplier implements DataSource {
    public final AdLoaderAdapter source;

    public ResultSupplier(AdLoaderAdapter adLoaderAdapter) {
        this.source = adLoaderAdapter;
    }

    /**
     * Reads the result at call time; a non-WebViewConfig result throws ClassCastException and an
     * unset one throws NullPointerException.
     */
    public static WebViewConfig unwrapResult(AdLoaderAdapter adLoaderAdapter) {
        WebViewConfig config = (WebViewConfig) adLoaderAdapter.result;
        java.util.Objects.requireNonNull(config);
        return config;
    }

    @Override
    public final Object get() {
        return unwrapResult(this.source);
    }
}
