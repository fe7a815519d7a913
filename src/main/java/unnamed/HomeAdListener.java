package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.jalvomex.photomusic.activity.MainAct;

/**
 * Listener of MainAct's home screen banner: shows it once loaded, hides it when no ad came.
 */
public final class HomeAdListener implements BannerAdListener {
    public final MainAct activity;

    public HomeAdListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdView banner = activity.homeBanner;
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdView banner = activity.homeBanner;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }
}
