/*
 * Groups an ad request, its ad context object and a listener into one holder whose fields the
 * constructor sets once and never changes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvx;

public final class AdSlotHolder {
    public final AdRequestInfo request;
    public final zzbvx adContext;
    public final AdSlotListener listener;

    public AdSlotHolder(AdRequestInfo request, zzbvx adContext, AdSlotListener listener) {
        this.request = request;
        this.adContext = adContext;
        this.listener = listener;
    }
}
