// Stand-in for the ads helper that puts a banner into a screen's container (older version's
// screens). Ads never fill: loading reports no ad and the container is hidden.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public final class BannerAdHelper {
    public final FrameLayout container;
    public final AdView adView;

    public BannerAdHelper(Activity activity, FrameLayout container) {
        this.container = container;
        this.adView = new AdView(activity);
    }

    public void loadBanner() {
        new AdLoader().load(adView);
        if (adView.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.GONE);
        }
    }
}
