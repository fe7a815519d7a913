// Stand-in for the ads SDK's ad size parcel (obfuscated name); A() is the app-open size.
package com.google.android.gms.ads.internal.client;

public final class zzs {
    public final boolean appOpen;

    public zzs() {
        this(false);
    }

    private zzs(boolean appOpen) {
        this.appOpen = appOpen;
    }

    public static zzs A() {
        return new zzs(true);
    }
}
