// Stand-in for the ads helper's banner request settings.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerAdConfig {
    public final Context context;
    public Object listener;
    public FrameLayout container;
    public String adUnitId;
    public BannerSize size;

    public BannerAdConfig(Context context) {
        this.context = context;
    }
}
