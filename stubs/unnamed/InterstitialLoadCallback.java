// Stand-in for the interstitial load callback of the ads helper. Kind 1: the splash screen's
// interstitial, kept on the activity when loaded and cleared when loading fails.
package unnamed;

import com.jalvomex.photomusic.ui.SplashActivity;

public final class InterstitialLoadCallback {
    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onAdLoaded(i01 ad) {
        SplashActivity activity = (SplashActivity) target;
        synchronized (activity.lock) {
            activity.interstitialAd = ad;
        }
    }

    public final void onAdFailedToLoad(int errorCode) {
        SplashActivity activity = (SplashActivity) target;
        synchronized (activity.lock) {
            activity.interstitialAd = null;
        }
    }
}
