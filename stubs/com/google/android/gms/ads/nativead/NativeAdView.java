// Stand-in for Google Mobile Ads' NativeAdView (members under the names the app calls): a frame
// that keeps the asset views registered on it and the ad bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.NativeAdViewDelegate;

public class NativeAdView extends FrameLayout {
    /** the SDK's delegate; none without the SDK */
    public NativeAdViewDelegate v;
    public final HashMap<String, View> assetViews = new HashMap<>();
    public MediaView mediaView;
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** registers an asset view under its asset id */
    public final void e(View view, String assetId) {
        assetViews.put(assetId, view);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
