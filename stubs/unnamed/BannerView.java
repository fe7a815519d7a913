// Stand-in for the ads SDK's AdView (banner).
package unnamed;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
