// Stand-in for ExoPlayer's MediaPeriod.Callback.
package unnamed;

/**
 * Told by a media period when it has prepared and when it wants to continue loading.
 */
public interface PeriodCallback {
    void onPrepared(TrackedPeriod period);

    void onContinueLoadingRequested(PlaybackControl source);
}
