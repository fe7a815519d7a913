// Stand-in for Play services' description of an ad overlay (the page an ad click opens).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
