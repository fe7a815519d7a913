package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Cover model of a locked track: its stored cover reference (kept in mimeType), a file path or a
 * URI string, as Glide loads it. Null when there is none, so the placeholder shows.
 */
public final class CoverUtils {
    private CoverUtils() {
    }

    public static Uri fromMimeType(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return null;
        }
        return cover.startsWith("/") ? Uri.fromFile(new File(cover)) : Uri.parse(cover);
    }
}
