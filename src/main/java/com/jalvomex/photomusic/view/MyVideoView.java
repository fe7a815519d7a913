/*
 * Plays video as VideoView does, and after each call to start tells playStateListener, when one is
 * set, to begin its progress updates.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import unnamed.PlayStateListener;

/**
 * A VideoView that tells playStateListener each time playback starts.
 */
public class MyVideoView extends VideoView {
    public PlayStateListener playStateListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        // Playback is started before the listener hears of it, so its updates begin against a
        // player already told to play.
        super.start();
        if (playStateListener != null) {
            playStateListener.startProgressUpdates();
        }
    }
}
