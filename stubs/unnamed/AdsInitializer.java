// Stand-in for the ads helper's set-up (older version's MyApplication): collects the ad ids
// between begin and commit, and initialize makes the AdManager. Ads never fill.
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    public final Context context;
    public boolean editing;
    public String appId;
    public String interstitialId;
    public String appOpenId;
    public AdConfig config;

    public AdsInitializer(Context context) {
        this.context = context;
    }

    public void begin() {
        editing = true;
    }

    public void setAppId(String appId) {
        if (editing) {
            this.appId = appId;
        }
    }

    public void setInterstitialId(String interstitialId) {
        if (editing) {
            this.interstitialId = interstitialId;
        }
    }

    public void setAppOpenId(String appOpenId) {
        if (editing) {
            this.appOpenId = appOpenId;
        }
    }

    public void commit() {
        editing = false;
        config = new AdConfig();
        config.enabled = !AdUtils.isAdsDisabled(context);
        config.fullAdId = interstitialId;
        config.appOpenAdId = appOpenId;
    }

    public void initialize() {
        AdManager.instance = new AdManager(config, interstitialId);
    }
}
