/*
 * A ViewPager that ignores touch input: both touch handlers return false, so swipes never change
 * the page and touch events are left to child views.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
