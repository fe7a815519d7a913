/*
 * Adds the input string to the stored Uri as the "nas" query parameter. A null or empty id returns
 * the Uri unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class NasUriMapper implements ValueMapper {
    public final Uri uri;

    public NasUriMapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object input) {
        String id = (String) input;
        // For example, "abc" yields the Uri with nas=abc.
        return !TextUtils.isEmpty(id) ? UriUtils.withQueryParameter(this.uri, "nas", id) : this.uri;
    }
}
