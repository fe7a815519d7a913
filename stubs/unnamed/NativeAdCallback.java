// Stand-in for the native ad load callback of the ads helper. Kind 23: the splash preload, which
// adds each loaded ad to NativeAdCache and counts it.
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class NativeAdCallback {
    public final int kind;
    public final AtomicInteger loaded;

    public NativeAdCallback(int kind, AtomicInteger loaded) {
        this.kind = kind;
        this.loaded = loaded;
    }

    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdCache.getInstance().ads.add(ad);
        loaded.incrementAndGet();
    }
}
