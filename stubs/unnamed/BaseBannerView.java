// Stand-in for the ads SDK's banner view. Ads never fill: a load tells the listener that no ad
// was loaded.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize bannerSize;
    public InlineBannerListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setAdListener(InlineBannerListener listener) {
        this.adListener = listener;
    }

    public void loadRequest(BannerRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(3);
        }
    }
}
