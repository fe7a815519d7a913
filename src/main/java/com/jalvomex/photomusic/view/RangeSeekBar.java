/*
 * Keeps two integer thumbs inside rangeMin..rangeMax with selectedMin never above selectedMax,
 * maps values to x positions inset by the thumb radius and back, and draws a grey track with the
 * selected span and both thumbs in the accent colour. A press picks the thumb nearer the finger;
 * the press, every move and the release set that thumb to the value under the finger, clamped
 * against the other thumb, and report both values to changeListener. The setters clamp and
 * invalidate, so callers may pass any numbers.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.music.photo.videos.videomaker.R;

import unnamed.RangeChangeListener;

/**
 * A bar with two thumbs choosing a part (selected min to max) of a range of whole numbers (ms in
 * SongActEdit). Dragging moves the nearer thumb; changeListener hears each change.
 */
public class RangeSeekBar extends View {
    public RangeChangeListener changeListener;
    public int rangeMin = 0;
    public int rangeMax = 100;
    public int selectedMin = 0;
    public int selectedMax = 100;
    public boolean draggingMin;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels; the thumbs are inset by this radius at both ends so they are not
        // clipped, and both lines are half as thick.
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        linePaint.setColor(context.getResources().getColor(R.color.legacy_panel));
        linePaint.setStrokeWidth(thumbRadius / 2);
        selectedPaint.setColor(context.getResources().getColor(R.color.legacy_accent));
        selectedPaint.setStrokeWidth(thumbRadius / 2);
    }

    public void setRangeValues(int min, int max) {
        rangeMin = min;
        // A max below min is raised to min, giving an empty range instead of an inverted one; the
        // selection is then clamped into the new range, min first so that max can be clamped
        // against it.
        rangeMax = Math.max(min, max);
        selectedMin = Math.max(rangeMin, Math.min(selectedMin, rangeMax));
        selectedMax = Math.max(selectedMin, Math.min(selectedMax, rangeMax));
        invalidate();
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(int value) {
        // The min thumb can neither pass the max thumb nor leave the range: with range 0..100 and
        // selectedMax 60, a value of 80 gives 60.
        selectedMin = Math.max(rangeMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(int value) {
        // Mirror of the min setter: with selectedMin 30, a value of 10 gives 30.
        selectedMax = Math.min(rangeMax, Math.max(value, selectedMin));
        invalidate();
    }

    float toX(int value) {
        float width = getWidth() - 2 * thumbRadius;
        // Linear map inset by the thumb radius: width 220, radius 10, range 0..100 and value 50
        // give 10 + 200 * 50 / 100 = 110; an empty range puts every value at the left end instead
        // of dividing by zero.
        return thumbRadius + (rangeMax == rangeMin ? 0 : width * (value - rangeMin) / (float) (rangeMax - rangeMin));
    }

    int toValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // Share of the track under x, clamped to 0..1, so touches past either end give rangeMin or
        // rangeMax; x 110 in the example above gives 0.5, so value 50.
        float share = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - thumbRadius) / width));
        return rangeMin + Math.round(share * (rangeMax - rangeMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, linePaint);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, selectedPaint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, selectedPaint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, selectedPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the min thumb.
                draggingMin = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax));
                // Stops a scrolling parent from taking the drag over as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    setSelectedMinValue(toValue(x));
                } else {
                    setSelectedMaxValue(toValue(x));
                }
                if (changeListener != null) {
                    // Also reached on the press through the fall-through, and always sends the
                    // clamped values, not the raw finger position.
                    changeListener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
