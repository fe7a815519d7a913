// Stand-in for the ad half of the exit dialog: it would preload a native ad for the dialog. Ads
// never fill, so nativeAd stays null and the dialog is not shown (Back leaves the app).
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.music.photo.videos.videomaker.R;

public final class ExitDialogHelper {
    public final Context context;
    public final String adId;
    public final int style;
    public final MultiCallbackAdapter callback;
    public final boolean showCheckbox;
    public final int layoutRes;
    public NativeAd nativeAd;

    public ExitDialogHelper(Context context, String adId, int style, MultiCallbackAdapter callback, boolean showCheckbox) {
        this.context = context;
        this.adId = adId;
        this.style = style;
        this.callback = callback;
        this.showCheckbox = showCheckbox;
        this.layoutRes = R.layout.dialog_exit_app;
        loadAd();
    }

    /**
     * Requests the dialog's native ad; the request reports no fill.
     */
    public final void loadAd() {
        if (PurchaseState.isPurchased(context)) {
            return;
        }
        onAdFailedToLoad();
    }

    public final void onAdFailedToLoad() {
        nativeAd = null;
    }
}
