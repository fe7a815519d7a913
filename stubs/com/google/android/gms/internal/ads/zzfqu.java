// Stand-in for an ads SDK request parcel (obfuscated name): a version and a payload.
package com.google.android.gms.internal.ads;

public final class zzfqu {
    public final int version;
    public final Object payload;

    public zzfqu(int version, Object payload) {
        this.version = version;
        this.payload = payload;
    }
}
