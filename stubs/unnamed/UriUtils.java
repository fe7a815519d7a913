// Stand-in for the ads SDK's uri helper.
package unnamed;

import android.net.Uri;

public final class UriUtils {
    /** The uri with one more query parameter. */
    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
