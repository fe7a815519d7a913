// Stand-in for the ads helper's banner loader. Ads never fill: a load ends with no banner, and the
// container is hidden as after a failed load.
package unnamed;

import android.content.Context;
import android.view.View;

public final class BannerAdLoader {
    public final BannerAdConfig config;
    public final int style;

    public BannerAdLoader(BannerAdConfig config, int style) {
        this.config = config;
        this.style = style;
    }

    /**
     * Adaptive banner size for the screen width.
     */
    public static BannerSize computeSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int widthDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        BannerSize size = new BannerSize(widthDp, DisplayUtils.computeBannerHeight(context));
        size.adaptive = true;
        return size;
    }

    public final void load() {
        onAdFailedToLoad(3);
    }

    public final void onAdFailedToLoad(int errorCode) {
        if (config.container != null) {
            config.container.setVisibility(View.GONE);
        }
    }
}
