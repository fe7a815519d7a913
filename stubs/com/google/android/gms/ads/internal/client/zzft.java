// Stand-in for the ads SDK's placement of a preloaded ad (obfuscated name): u the ad unit id, w the request.
package com.google.android.gms.ads.internal.client;

public final class zzft {
    public final String u;
    public final Object w;

    public zzft(String adUnitId, Object request) {
        this.u = adUnitId;
        this.w = request;
    }
}
