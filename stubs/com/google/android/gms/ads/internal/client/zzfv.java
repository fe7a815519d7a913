// Stand-in for the ads SDK's request-configuration parcel (obfuscated name).
package com.google.android.gms.ads.internal.client;

import unnamed.AdRequestConfiguration;

public final class zzfv {
    public final AdRequestConfiguration configuration;

    public zzfv(AdRequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
