// Stand-in for the ads SDK's flag keys used by its screen-state receiver.
package unnamed;

import android.content.Context;

public final class FlagKeys {
    public static final PrefKey RECEIVER_ENABLED = new PrefKey("screen_receiver_map_enabled", Boolean.FALSE);
    public static final PrefKey SDK_CHECK_ENABLED = new PrefKey("register_receiver_options_enabled", Boolean.TRUE);
    public static final PrefKey FIX_WEBVIEW_TEXT_ZOOM = new PrefKey("fix_webview_text_zoom", Boolean.FALSE);
    public static Context context;

    public static void init(Context context) {
        FlagKeys.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
