package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.jalvomex.photomusic.activity.MainAct;

/**
 * Listener of MainAct's exit dialog banner: shows it once loaded, hides it when no ad came.
 */
public final class ExitAdListener implements BannerAdListener {
    public final MainAct activity;

    public ExitAdListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdView banner = activity.exitBanner;
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdView banner = activity.exitBanner;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }
}
