// Stand-in for an ads SDK signal request parcel (obfuscated name); no ad request is made here.
package com.google.android.gms.internal.ads;

public class zzbvx {
}
