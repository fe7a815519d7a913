// Stand-in for the ads SDK's ad overlay launcher. No ad overlay activity exists here (ads never
// fill), so a request is only logged.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayHelper {
    public static void showOverlay(Context context, AdOverlayInfoParcel info, boolean allowed) {
        AdLogger.log("Ad overlay not shown: no ads here.");
    }
}
