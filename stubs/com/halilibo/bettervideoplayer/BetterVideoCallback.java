// Replacement for the BetterVideoPlayer library (com.halilibo.bettervideoplayer, not served):
// the callback a BetterVideoPlayer reports its playback events to.
package com.halilibo.bettervideoplayer;

public interface BetterVideoCallback {
    void onPrepared(BetterVideoPlayer player);

    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onCompletion(BetterVideoPlayer player);

    void onError(BetterVideoPlayer player, Exception e);

    /** Called about every 100 ms while playing, and after a seek. */
    void onVideoProgressUpdate(int position, int duration);
}
