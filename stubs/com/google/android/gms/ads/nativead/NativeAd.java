// Stand-in for Google Mobile Ads' NativeAd (members under the names the app calls). Ads never
// fill, so no instance is created in the app.
package com.google.android.gms.ads.nativead;

import unnamed.NativeAdImage;

public abstract class NativeAd {
    /** destroy */
    public abstract void a();

    /** advertiser */
    public abstract String b();

    /** call to action */
    public abstract String d();

    /** headline */
    public abstract String e();

    /** icon */
    public abstract NativeAdImage f();

    /** star rating */
    public abstract Double h();
}
