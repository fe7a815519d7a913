// Stand-in for an ads SDK load request parcel (obfuscated name) handed to AdServiceInterface.loadAd; it carries nothing here.
package com.google.android.gms.internal.ads;

public class zzbzl {
}
