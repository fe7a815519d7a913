// Stand-in for the ads SDK's (obfuscated) AdLoader.Builder for native ads.
package unnamed;

import android.content.Context;

/**
 * Holds the native-ad callback and listener for the e4 that build makes.
 */
public final class d4 {
    public final Context context;
    public final String adUnitId;
    public NativeAdCallback nativeAdCallback;
    public AdCountListener adListener;

    public d4(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public final d4 b(NativeAdCallback callback) {
        this.nativeAdCallback = callback;
        return this;
    }

    /** withAdListener */
    public final d4 c(AdCountListener listener) {
        this.adListener = listener;
        return this;
    }

    /** build */
    public final e4 a() {
        return new e4(context, new e4.Service(this));
    }
}
