// Stand-in for the ads SDK's client API that makes ad loaders. Ads never fill here: no loader is made, so every load fails at once.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.client.zzs;

import unnamed.AdRequestParams;
import unnamed.ObjectHandle;

public class ClientApi {
    /** app-open ad loader */
    public Object k3(ObjectHandle context, zzs size, String adUnitId, AdRequestParams params, int blockId) {
        return null;
    }

    /** interstitial ad loader */
    public Object q2(ObjectHandle context, zzs size, String adUnitId, AdRequestParams params, int blockId) {
        return null;
    }

    /** rewarded ad loader */
    public Object Q1(ObjectHandle context, String adUnitId, AdRequestParams params, int blockId) {
        return null;
    }
}
