// Stand-in for the ads helper library's cache of preloaded native ads. Ads never fill, so it stays
// empty.
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class NativeAdCache {
    private static NativeAdCache instance;
    public final ArrayList<NativeAd> ads = new ArrayList<>();

    public static synchronized NativeAdCache getInstance() {
        if (instance == null) {
            instance = new NativeAdCache();
        }
        return instance;
    }
}
