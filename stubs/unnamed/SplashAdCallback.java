// Stand-in for the load callback of the older SplashActivity's interstitial. Ads never fill, so
// only the failure is ever heard; the splash's timeout then goes on to MainAct.
package unnamed;

import android.util.Log;

import com.jalvomex.photomusic.activity.SplashActivity;

public final class SplashAdCallback implements SplashInterstitial.LoadListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(SplashInterstitial ad) {
        synchronized (activity.lock) {
            activity.splashAdRef = ad;
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("SplashActivity", "no splash ad: " + errorCode);
    }
}
