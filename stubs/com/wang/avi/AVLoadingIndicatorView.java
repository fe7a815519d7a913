// Replacement for the AVLoadingIndicatorView library (not served), with the members the older
// SplashActivity calls: an indeterminate spinner that shows only after a short delay and, once
// shown, stays at least MIN_SHOW_TIME ms.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public static final long MIN_SHOW_TIME = 500L;
    public static final long MIN_DELAY = 500L;
    public long startTime = -1L;
    public boolean postedHide;
    public boolean postedShow;
    public boolean dismissed;
    public final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1L;
        setVisibility(GONE);
    };
    public final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            startTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Shows the spinner after MIN_DELAY ms unless hidden before. */
    public void show() {
        startTime = -1L;
        dismissed = false;
        removeCallbacks(delayedHide);
        postedHide = false;
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY);
            postedShow = true;
        }
    }

    /** Hides the spinner, once it has been on screen MIN_SHOW_TIME ms. */
    public void hide() {
        dismissed = true;
        removeCallbacks(delayedShow);
        postedShow = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= MIN_SHOW_TIME || startTime == -1L) {
            setVisibility(GONE);
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - elapsed);
            postedHide = true;
        }
    }
}
