// Stand-in for the ads SDK's ad WebView helper. No ad WebView is made here (ads never fill), so
// prepare answers that nothing was prepared.
package unnamed;

import android.content.Context;

public final class WebViewHelper {
    public Boolean prepare(Context context) {
        return Boolean.FALSE;
    }
}
