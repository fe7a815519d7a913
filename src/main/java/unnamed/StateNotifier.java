/*
 * Turns one playback change, given as the previous and new state codes plus the old and new
 * playing flags, into calls on the owner's PlaybackCallback. It runs under the owner's lock and
 * reads and sets the owner's started flag. Each callback is skipped when no callback is set.
 */
package unnamed;

import android.os.RemoteException;

public final class StateNotifier implements Runnable {
    public final PlaybackStateHolder owner;

    public StateNotifier(PlaybackStateHolder owner, int previousState, int newState, boolean wasPlaying, boolean isPlaying) {
        this.owner = owner;
        this.previousState = previousState;
        this.newState = newState;
        this.oldPlaying = wasPlaying;
        this.newPlaying = isPlaying;
    }

    public final int previousState;
    public final int newState;
    public final boolean oldPlaying;
    public final boolean newPlaying;

    @Override
    public final void run() {
        PlaybackStateHolder wrapper = this.owner;
        int state = this.previousState;
        int newState = this.newState;
        boolean wasPlaying = this.oldPlaying;
        boolean isPlaying = this.newPlaying;

        synchronized (wrapper.lock) {
            boolean wasActivated = wrapper.started;
            int currentState = newState;
            // onReady fires only when state 1 arrives while started is false, and started is set
            // so a later state 1 does not fire it again.
            boolean isReady = (!wasActivated && currentState == 1);

            if (isReady) {
                wrapper.started = true;
                currentState = 1;
            }

            // Each flag needs a real change of state: 2 after 2 fires nothing, 1 after 2 fires
            // onBuffering. From 0 to 1 with started false, both onReady and onIdle fire, in that
            // order.
            boolean isIdle = (currentState == 1 && state != currentState);
            boolean isBuffering = (currentState == 2 && state != currentState);
            boolean isBufferingOrError = (currentState == 3 && state != currentState);

            try {
                if (isReady) {
                    PlaybackCallback listener = wrapper.callback;
                    if (listener != null) listener.onReady();
                }

                if (isIdle) {
                    PlaybackCallback listener = wrapper.callback;
                    if (listener != null) listener.onIdle();
                }

                if (isBuffering) {
                    PlaybackCallback listener = wrapper.callback;
                    if (listener != null) listener.onBuffering();
                }

                if (isBufferingOrError) {
                    PlaybackCallback listener = wrapper.callback;
                    if (listener != null) listener.onBufferingOrError();
                    // State 3 also tells the owner's controller that playback finished, after the
                    // callback and even when no callback is set.
                    wrapper.controller.onPlaybackFinished();
                }

                // Playing changes are reported apart from state changes, so one run can fire
                // several callbacks in the order above.
                if (wasPlaying != isPlaying) {
                    PlaybackCallback listener = wrapper.callback;
                    if (listener != null) listener.onPlayingChanged(isPlaying);
                }
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
