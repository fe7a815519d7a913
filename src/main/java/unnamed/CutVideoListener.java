/*
 * Serves the cut tool in three roles chosen at construction: dialog results, player events and
 * timeline handle moves, all acting on CutVideoFragment's shared state (clickEnabled, isPlaying,
 * hasError and timelineView). Only onResult checks kind; the other callbacks act on whichever
 * instance the player or timeline calls.
 */
package unnamed;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.jalvomex.photomusic.view.TemplateVideoTimelineView;

/**
 * Callbacks of the cut tool, by kind. 0: its exit and error dialogs (the exit button closes the
 * editor). 1: the video player's events. 2: the timeline's handles, which set the range played
 * and exported.
 */
public final class CutVideoListener implements DialogResultListener, BetterVideoCallback, TemplateVideoTimelineView.Listener {
    public final CutVideoFragment fragment;
    public final int kind;

    public CutVideoListener(CutVideoFragment fragment) {
        // The one-argument form makes the dialog role, kind 0.
        this(fragment, 0);
    }

    public CutVideoListener(CutVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(int resultCode) {
        // CANCEL and results sent to other kinds are ignored.
        if (kind != 0 || resultCode != ConfirmDialog.EXIT) {
            return;
        }
        // A pending task finishes the activity when present; otherwise the activity is finished
        // directly, and nothing happens once the fragment is detached.
        if (fragment.pendingTask != null) {
            fragment.pendingTask.finishActivity();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onPrepared(BetterVideoPlayer player) {
        // Controls respond only once the player is ready, and playback is placed at the trimmed
        // start, rounded to whole milliseconds.
        fragment.clickEnabled.set(true);
        player.seekTo(Math.round(fragment.timelineView.getStartTimeMs()));
    }

    @Override
    public final void onStarted(BetterVideoPlayer player) {
        fragment.setPlayIconVisible(true);
    }

    @Override
    public final void onPaused(BetterVideoPlayer player) {
        fragment.setPlayIconVisible(false);
    }

    @Override
    public final void onCompletion(BetterVideoPlayer player) {
        // At the end, playback rewinds to the range start so the next play repeats the chosen
        // range.
        fragment.isPlaying.set(false);
        player.seekTo(Math.round(fragment.timelineView.getStartTimeMs()));
        fragment.setPlayIconVisible(false);
    }

    @Override
    public final void onError(BetterVideoPlayer player, Exception e) {
        // The flag lets the fragment know the player failed, beyond the error shown.
        fragment.hasError.set(true);
        fragment.showVideoError();
    }

    @Override
    public final void onVideoProgressUpdate(int position, int duration) {
        fragment.updatePlaybackPosition(position);
    }

    @Override
    public final void onRangeChanged(float leftProgress, float rightProgress, boolean finished) {
        // Playback is paused on every handle move, finished or not; the start is read from the
        // timeline rather than from leftProgress.
        fragment.pausePlayback();
        TemplateVideoTimelineView timeline = fragment.timelineView;
        // Rounded to whole seconds, as when the tool opens.
        long start = Math.round(timeline.getStartTimeMs() / 1000.0F) * 1000L;
        // For example start 2400 ms gives round(2.4) = 2, so 2000; rightProgress 0.5 of 9300 ms
        // gives 4650 ms, round(4.65) = 5, so 5000.
        long limit = Math.round(rightProgress * timeline.videoDurationMs / 1000.0F) * 1000L;
        if (fragment.attachedHost != null) {
            // The rounded range is applied on the UI thread through RangeRunnable kind 2; when the
            // fragment has no host the move is not applied.
            fragment.attachedHost.runOnUiThread(new RangeRunnable(fragment, start, limit, 2));
        }
    }
}
