package unnamed;

import com.jalvomex.photomusic.activity.SplashActivity;

/**
 * The older SplashActivity's timeout: shows the splash ad if one loaded, and goes on to MainAct.
 */
public final class SplashTimeout implements Runnable {
    public final SplashActivity activity;

    public SplashTimeout(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashInterstitial ad;
        synchronized (activity.lock) {
            ad = activity.splashAdRef;
            activity.splashAdRef = null;
        }
        if (ad != null) {
            ad.show(activity);
        }
        activity.openMainActivity();
    }
}
