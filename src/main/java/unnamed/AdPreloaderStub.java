/*
 * Exposes a preloader through a binder interface. The constructor hands the interface descriptor
 * to the base class. Each lookup forwards to the shared PreloaderImpl with a fixed AdFormat while
 * holding that PreloaderImpl's monitor, so lookups never interleave with each other.
 */
package unnamed;

import java.util.ArrayList;

public final class AdPreloaderStub extends AdPreloaderBase {
    public final PreloaderImpl preloader;

    public AdPreloaderStub(PreloaderImpl preloaderImpl) {
        super("com.google.android.gms.ads.internal.client.IAdPreloader");
        this.preloader = preloaderImpl;
    }

    public final AppOpenAdProxy getAppOpenAd(String str) {
        PreloaderImpl preloaderImpl = this.preloader;
        AppOpenAdProxy appOpenAd;
        synchronized (preloaderImpl) {
            // The preloader returns a wrapped result, which AdResults.unwrap turns into the ad; it
            // is then cast to the proxy type that matches the class passed in. Both the lookup and
            // the unwrap run inside the lock.
            appOpenAd = (AppOpenAdProxy) AdResults.unwrap(preloaderImpl.getAd(AppOpenAdProxy.class, str, AdFormat.APP_OPEN_AD));
        }
        return appOpenAd;
    }

    public final RewardedAdProxy getRewardedAd(String str) {
        PreloaderImpl preloaderImpl = this.preloader;
        RewardedAdProxy rewardedAdProxy;
        synchronized (preloaderImpl) {
            rewardedAdProxy = (RewardedAdProxy) AdResults.unwrap(preloaderImpl.getAd(RewardedAdProxy.class, str, AdFormat.REWARDED));
        }
        return rewardedAdProxy;
    }

    /**
     * Locks this stub rather than the preloader, so concurrent preloadAds calls run one at a time;
     * the list and the factory go to the preloader unchanged.
     */
    public final synchronized void preloadAds(ArrayList arrayList, AdSourceFactory adSourceFactory) {
        this.preloader.preload(arrayList, adSourceFactory);
    }

    public final boolean isAppOpenAdAvailable(String str) {
        boolean isAvailable;
        PreloaderImpl preloaderImpl = this.preloader;
        synchronized (preloaderImpl) {
            isAvailable = preloaderImpl.isAvailable(str, AdFormat.APP_OPEN_AD);
        }
        return isAvailable;
    }

    public final boolean isInterstitialAvailable(String str) {
        boolean isAvailable;
        PreloaderImpl preloaderImpl = this.preloader;
        synchronized (preloaderImpl) {
            isAvailable = preloaderImpl.isAvailable(str, AdFormat.INTERSTITIAL);
        }
        return isAvailable;
    }

    public final boolean isRewardedAvailable(String str) {
        boolean isAvailable;
        PreloaderImpl preloaderImpl = this.preloader;
        synchronized (preloaderImpl) {
            isAvailable = preloaderImpl.isAvailable(str, AdFormat.REWARDED);
        }
        return isAvailable;
    }
}
