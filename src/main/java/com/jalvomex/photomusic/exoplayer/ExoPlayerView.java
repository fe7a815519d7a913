/*
 * A PlayerView that takes over touch handling through a GestureDetector. Single taps toggle the
 * controller, double taps seek ten seconds back or forward depending on the side, and controller
 * visibility shows or hides the host's toolbar. The two callback fields are set by
 * ExoPlayerActivity and cast back to it. onDown, onScroll and onSingleTapConfirmed share
 * lastTapTime, downX and downY to decide whether a touch was a tap.
 */
package com.jalvomex.photomusic.exoplayer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.DispatchRunnable;
import unnamed.MultiCallbackAdapter;
import unnamed.PlayerViewCallback;

public final class ExoPlayerView extends PlayerView implements PlayerControlView.VisibilityListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public PlayerViewCallback activityCallback;
    public MultiCallbackAdapter activityListener;
    public float downX;
    public float downY;
    public final GestureDetector gestureHelper;
    public boolean isControlsVisible;
    public long lastTapTime;

    public ExoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setControllerVisibilityListener(this);
        // The same object listens for double taps, so onDoubleTap and onSingleTapConfirmed are
        // delivered here.
        this.gestureHelper = new GestureDetector(context, this);
        this.gestureHelper.setOnDoubleTapListener(this);
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // The activity toolbar is shown or hidden along with the controller.
        boolean z = visibility == View.VISIBLE;
        this.isControlsVisible = z;
        MultiCallbackAdapter multiCallbackAdapter = this.activityListener;
        // Stays null until the activity wires it; in that case only isControlsVisible is updated.
        if (multiCallbackAdapter != null) {
            ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) multiCallbackAdapter.receiver;
            if (z) {
                exoPlayerActivity.toolbar.setVisibility(View.VISIBLE);
            } else {
                exoPlayerActivity.toolbar.setVisibility(View.GONE);
            }
        }
    }

    // Double tap on the left half seeks back 10 s, on the right half forward 10 s.
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        PlayerViewCallback callback = this.activityCallback;
        if (callback == null) {
            return false;
        }
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) callback;
        // The split uses half the display width, not the view's width; on a 1080-pixel screen an x
        // below 540 seeks back.
        if (motionEvent.getX() < ((float) (exoPlayerActivity.getResources().getDisplayMetrics().widthPixels / 2))) {
            exoPlayerActivity.backwardLayout.setVisibility(View.VISIBLE);
            long target = exoPlayerActivity.player.getCurrentPosition() - 10000;
            // Example: at 4000 ms the target is -6000, which is clamped to 0.
            if (target < 0) {
                target = 0;
            }
            exoPlayerActivity.handler.postDelayed(new DispatchRunnable(21, exoPlayerActivity), 500);
            exoPlayerActivity.player.seekTo(exoPlayerActivity.player.getCurrentMediaItemIndex(), target);
        } else {
            exoPlayerActivity.forwardLayout.setVisibility(View.VISIBLE);
            long target = exoPlayerActivity.player.getCurrentPosition() + 10000;
            long duration = exoPlayerActivity.player.getDuration();
            // Example: at 55000 ms of a 60000 ms video the target 65000 is clamped to 60000.
            if (target > duration) {
                target = duration;
            }
            exoPlayerActivity.handler.postDelayed(new DispatchRunnable(21, exoPlayerActivity), 500);
            exoPlayerActivity.player.seekTo(exoPlayerActivity.player.getCurrentMediaItemIndex(), target);
        }
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // A down records the time and point that onScroll and onSingleTapConfirmed test against.
        this.lastTapTime = SystemClock.elapsedRealtime();
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (this.lastTapTime == 0) {
            return false;
        }
        // Movement of up to 10 pixels on both axes still counts as a tap. Anything larger clears
        // lastTapTime, so the touch is not treated as a single tap.
        if (Math.abs(motionEvent2.getX() - this.downX) <= 10.0f && Math.abs(motionEvent2.getY() - this.downY) <= 10.0f) {
            return false;
        }
        this.lastTapTime = 0;
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event goes to the gesture detector and is reported consumed. PlayerView's own
        // touch handling is never called, so controller toggling happens only in
        // onSingleTapConfirmed.
        this.gestureHelper.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.lastTapTime == 0) {
            return false;
        }
        // A tap confirmed within 500 ms of its down shows a hidden controller, or hides a shown
        // one when hide-on-touch is enabled. Older taps change nothing, and lastTapTime is reset
        // either way.
        if (SystemClock.elapsedRealtime() - this.lastTapTime < 500) {
            if (!this.isControlsVisible) {
                showController();
            } else if (getControllerHideOnTouch()) {
                hideController();
            }
        }
        this.lastTapTime = 0;
        return false;
    }
}
