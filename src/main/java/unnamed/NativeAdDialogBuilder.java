package unnamed;

import android.content.Context;

/**
 * Settings of home's exit dialog (NativeAdDialogController): the native ad unit, the callback
 * told when the user leaves, and three switches. showAd false means no ad dialog at all (Back
 * just leaves); cancelable skips the counting of Back presses; fullScreen offers the "never show"
 * box.
 */
public final class NativeAdDialogBuilder {
    public final Context context;
    public final String adId;
    public final FfmpegExecCallback callback;
    public boolean cancelable = true;
    public boolean showAd = true;
    public boolean fullScreen = false;

    public NativeAdDialogBuilder(Context context, String adId, FfmpegExecCallback callback) {
        this.context = context;
        this.adId = adId;
        this.callback = callback;
    }
}
