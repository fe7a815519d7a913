// Stand-in for the ads helper's tracker of the fragments on a screen (for showing ads over them):
// keeps the fragment manager and the holder it belongs to.
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class AdLoaderAdapter {
    public final ValueHolder holder;
    public final FragmentManager fragmentManager;
    /** The ad request's web view configuration (a WebViewConfig); unset, as ads never fill. */
    public Object result;
    /** The ad request's signals (a RequestSignals); unset, as ads never fill. */
    public Object value;

    public AdLoaderAdapter(ValueHolder holder, FragmentManager fragmentManager) {
        this.holder = holder;
        this.fragmentManager = fragmentManager;
    }
}
