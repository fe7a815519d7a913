// Stand-in for the full-screen content callback of the splash interstitial. Kind 1: when the ad
// closes or fails to show, the splash goes on to MainActivity.
package unnamed;

import com.jalvomex.photomusic.ui.SplashActivity;

public final class SplashCallback {
    public final int kind;
    public final DispatchRunnable owner;

    public SplashCallback(int kind, DispatchRunnable owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdDismissedFullScreenContent() {
        ((SplashActivity) owner.target).navigateToMain();
    }

    public final void onAdFailedToShowFullScreenContent(int errorCode) {
        ((SplashActivity) owner.target).navigateToMain();
    }
}
