package com.jalvomex.photomusic.view.rangeseekbar;

/**
 * Listener of a RangeSeekBar: told of every change of the two thumbs' values, and when a thumb
 * is touched and released.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
