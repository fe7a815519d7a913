/*
 * Keeps each thumb's position as a progress from 0 to 1 along the track and turns it into a value
 * as minValue + progress * (o0 - minValue). Measuring makes room for the taller thumb and the
 * value boxes; onSizeChanged fixes the track half a thumb width inside each padding, and onDraw
 * draws the track, the filled part, the step dots and the thumbs. A press picks a thumb, and every
 * move sets its progress from the finger, keeps the minimum interval and reports with fromUser
 * true; the release can snap the thumb to the nearest step. Values set in code go through setRange
 * and are reported with fromUser false, and the saved state keeps the range, interval, steps and
 * both values.
 */
package com.jalvomex.photomusic.view.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.music.photo.videos.videomaker.R;

import unnamed.RangeSeekBarThumb;
import unnamed.SeekBarUtils;
import unnamed.ThumbState;

/**
 * A seek bar with one thumb (single mode) or two thumbs (range mode) over a value range, with
 * optional steps the thumbs snap to. Values go out through {@link #rangeChangedListener}.
 * Some members keep the short names their callers use: {@link #c0} the track height, {@link #d0}
 * the track width, {@link #G} the track top, {@link #o0} the maximum value, {@link #a()} the
 * thumb states and {@link #i(float, float)} the thumb values.
 */
public class RangeSeekBar extends View {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_RANGE = 2;

    public int mode;
    /**
     * Bottom of the value range; together with o0 it turns progress into values.
     */
    public float minValue;
    /** The maximum value. */
    public float o0;
    /** The smallest distance kept between the two thumbs' values in range mode. */
    public float scale;
    /**
     * Number of equal intervals; 0 means no steps, otherwise steps + 1 dots are drawn and a
     * released thumb can snap to them.
     */
    public int steps;
    /**
     * When true, a thumb released with steps set snaps to the nearest one.
     */
    public boolean stepAutoBonding;
    public int stepColor;
    public float stepRadius;
    public int progressColor;
    public int progressDefaultColor;
    /**
     * Corner radius of the track; a negative value means half the track height.
     */
    public float progressRadius;
    /** Track height in pixels. */
    public int c0;
    /** Track width in pixels. */
    public int d0;
    /** Track top in pixels. */
    public int G;
    /**
     * X of the track's left end, where progress 0 lies; progressRight is the right end, where
     * progress 1 lies.
     */
    public int progressLeft;
    public int progressRight;

    public final RangeSeekBarThumb leftThumb;
    public final RangeSeekBarThumb rightThumb;
    /**
     * The thumb held by the current gesture; null between gestures.
     */
    public RangeSeekBarThumb currentThumb;
    public OnRangeChangedListener rangeChangedListener;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF trackRect = new RectF();
    /**
     * The same two objects are filled in and returned by every call of a().
     */
    public final ThumbState[] states = {new ThumbState(), new ThumbState()};

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // Defaults: range mode, 0 to 100, no interval, no steps, snapping on.
        mode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, MODE_RANGE);
        minValue = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        o0 = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        scale = a.getFloat(R.styleable.RangeSeekBar_rsb_min_interval, 0f);
        steps = a.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        stepAutoBonding = a.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, true);
        stepColor = a.getColor(R.styleable.RangeSeekBar_rsb_step_color, 0xFF9E9E9E);
        stepRadius = a.getDimension(R.styleable.RangeSeekBar_rsb_step_radius, SeekBarUtils.dpToPx(context, 3f));
        progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFF4BD962);
        progressDefaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFD7D7D7);
        // -1 unless set, which onDraw reads as half the track height.
        progressRadius = a.getDimension(R.styleable.RangeSeekBar_rsb_progress_radius, -1f);
        c0 = (int) a.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, SeekBarUtils.dpToPx(context, 2f));
        a.recycle();

        leftThumb = new RangeSeekBarThumb(this, attrs, true);
        rightThumb = new RangeSeekBarThumb(this, attrs, false);
        // The right thumb is marked hidden in single mode; onDraw draws it only in range mode in
        // any case.
        rightThumb.visible = mode != MODE_SINGLE;
        // The thumbs start at both ends, so the whole range is selected until values are set.
        leftThumb.setProgress(0f);
        rightThumb.setProgress(1f);
        leftThumb.updateIndicatorVisibility(false);
        rightThumb.updateIndicatorVisibility(false);
    }

    /**
     * Sets the value range and the smallest interval between the thumbs; the thumbs keep their
     * values where they still fit.
     */
    public void setRangeValues(float min, float max, float minInterval) {
        // A range whose max is not above its min is ignored, and the old range stays.
        if (max <= min) {
            return;
        }
        // The values are read before the range changes so they carry over as values, not
        // progresses: 30 in 0..100 stays 30 in 20..200.
        float left = getLeftValue();
        float right = getRightValue();
        minValue = min;
        o0 = max;
        // The interval is kept between 0 and the span: asking for 150 in 0..100 gives 100.
        scale = Math.max(0f, Math.min(minInterval, max - min));
        setRange(Math.max(min, Math.min(left, max)), Math.max(min, Math.min(right, max)));
    }

    /**
     * Puts the left thumb at leftValue and, in range mode, the right thumb at rightValue.
     */
    public void setRange(float leftValue, float rightValue) {
        float span = o0 - minValue;
        // With no span no progress can be worked out, so nothing changes.
        if (span <= 0) {
            return;
        }
        // Values become shares of the span: 25 in 0..100 is 0.25.
        leftThumb.setProgress((leftValue - minValue) / span);
        rightThumb.setProgress((rightValue - minValue) / span);
        // The right thumb is pushed up to keep the minimum interval: left 40, right 45 and
        // interval 10 in 0..100 put it at 50.
        if (mode == MODE_RANGE && rightThumb.progress - leftThumb.progress < scale / span) {
            rightThumb.setProgress(leftThumb.progress + scale / span);
        }
        // Reported as not from the user, even when neither thumb moved.
        notifyChanged(false);
        invalidate();
    }

    /** Same as {@link #setRange(float, float)}. */
    public void i(float leftValue, float rightValue) {
        setRange(leftValue, rightValue);
    }

    public float getLeftValue() {
        // Value from progress: progress 0.25 in 20..100 gives 40.
        return minValue + leftThumb.progress * (o0 - minValue);
    }

    public float getRightValue() {
        return minValue + rightThumb.progress * (o0 - minValue);
    }

    /**
     * The thumbs' states: [0] the left thumb, [1] the right one.
     */
    public ThumbState[] a() {
        float left = getLeftValue();
        float right = getRightValue();
        states[0].value = left;
        states[0].indicatorText = formatValue(left);
        // A thumb counts as at the minimum or maximum only at progress exactly 0 or 1, or past it.
        states[0].isMin = leftThumb.progress <= 0f;
        states[0].isMax = leftThumb.progress >= 1f;
        states[1].value = right;
        states[1].indicatorText = formatValue(right);
        states[1].isMin = rightThumb.progress <= 0f;
        states[1].isMax = rightThumb.progress >= 1f;
        return states;
    }

    public String formatValue(float value) {
        // With steps the value is rounded, 42.6 giving 43; without them it is cut, giving 42.
        return steps > 0 ? String.valueOf(Math.round(value)) : String.valueOf((int) value);
    }

    public void notifyChanged(boolean fromUser) {
        if (rangeChangedListener != null) {
            rangeChangedListener.onRangeChanged(this, getLeftValue(), getRightValue(), fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float thumbHeight = Math.max(leftThumb.getScaledHeight(), rightThumb.getScaledHeight());
        // The height fits the taller of thumb and track plus the value-box room and padding,
        // unless the parent fixes it exactly; the width is always the spec's size.
        int height = (int) Math.max(thumbHeight, c0) + getIndicatorSpace() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Room above the track for the thumbs' value boxes; none when they are never shown.
     */
    public int getIndicatorSpace() {
        return leftThumb.showMode == 1 ? 0 : leftThumb.getIndicatorSpace();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the wider thumb is kept clear at each end so thumbs at progress 0 or 1 are not
        // clipped: width 500, no padding and thumbs 40 wide give a track from 20 to 480, d0 460.
        int half = (int) (Math.max(leftThumb.getScaledWidth(), rightThumb.getScaledWidth()) / 2f);
        progressLeft = getPaddingLeft() + half;
        progressRight = w - getPaddingRight() - half;
        d0 = Math.max(0, progressRight - progressLeft);
        int top = getPaddingTop() + getIndicatorSpace();
        // The track is centred in the height left below the indicator room: h 100, top 30, no
        // bottom padding and c0 4 give G = 30 + 33 = 63.
        G = top + (h - top - getPaddingBottom() - c0) / 2;
        int centerY = G + c0 / 2;
        // Both thumbs are given the same point, the track's left end on its centre line.
        leftThumb.updatePosition(progressLeft, centerY);
        rightThumb.updatePosition(progressLeft, centerY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = progressRadius >= 0 ? progressRadius : c0 / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        trackRect.set(progressLeft, G, progressRight, G + c0);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        paint.setColor(progressColor);
        // In range mode the fill runs between the thumbs; in single mode it runs from the left end
        // to the only thumb.
        float start = mode == MODE_RANGE ? progressLeft + d0 * leftThumb.progress : progressLeft;
        float end = mode == MODE_RANGE ? progressLeft + d0 * rightThumb.progress : progressLeft + d0 * leftThumb.progress;
        trackRect.set(start, G, end, G + c0);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        if (steps > 0) {
            paint.setColor(stepColor);
            float centerY = G + c0 / 2f;
            for (int i = 0; i <= steps; i++) {
                // Dots at every step with both ends included: 4 steps on a 400 px track fall at 0,
                // 100, 200, 300 and 400 past progressLeft.
                canvas.drawCircle(progressLeft + d0 * i / (float) steps, centerY, stepRadius, paint);
            }
        }

        leftThumb.draw(canvas);
        if (mode == MODE_RANGE) {
            rightThumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar, or one with no track width, ignores touches; the width check also keeps
        // moveThumb from dividing by zero.
        if (!isEnabled() || d0 <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentThumb = pickThumb(x, event.getY());
                // The chosen thumb is marked active and shows its value box until the gesture
                // ends.
                currentThumb.activated = true;
                currentThumb.updateIndicatorVisibility(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (rangeChangedListener != null) {
                    rangeChangedListener.onStartTrackingTouch(this, currentThumb == leftThumb);
                }
                // The thumb jumps to the finger on the press itself.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb != null) {
                    if (steps > 0 && stepAutoBonding) {
                        // Snaps to the nearest step: 5 steps and progress 0.47 give round(2.35) /
                        // 5 = 0.4.
                        currentThumb.setProgress(Math.round(currentThumb.progress * steps) / (float) steps);
                        // Snapping can break the interval, so it is enforced again against the
                        // other thumb.
                        keepInterval();
                    }
                    currentThumb.activated = false;
                    currentThumb.updateIndicatorVisibility(false);
                    boolean isLeft = currentThumb == leftThumb;
                    // Cleared so that later moves without a new press do nothing.
                    currentThumb = null;
                    // The final, possibly snapped values are reported before onStopTrackingTouch.
                    notifyChanged(true);
                    invalidate();
                    if (rangeChangedListener != null) {
                        rangeChangedListener.onStopTrackingTouch(this, isLeft);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The thumb under the touch; otherwise, in range mode, the nearer one.
     */
    public RangeSeekBarThumb pickThumb(float x, float y) {
        if (mode != MODE_RANGE) {
            return leftThumb;
        }
        // When the right thumb sits at the far end and the touch is also over the left thumb, the
        // left one is taken, so thumbs stacked at the end can still be pulled apart to the left.
        if (rightThumb.isTouchInside(x, y) && !(rightThumb.progress >= 1f && leftThumb.isTouchInside(x, y))) {
            return rightThumb;
        }
        if (leftThumb.isTouchInside(x, y)) {
            return leftThumb;
        }
        float leftX = progressLeft + d0 * leftThumb.progress;
        float rightX = progressLeft + d0 * rightThumb.progress;
        // Off both thumbs the nearer one is taken, a tie going to the left.
        return Math.abs(x - leftX) <= Math.abs(x - rightX) ? leftThumb : rightThumb;
    }

    public void moveThumb(float x) {
        // Finger x as a share of the track; d0 is above 0 here because of the check in
        // onTouchEvent.
        currentThumb.setProgress((x - progressLeft) / d0);
        keepInterval();
        notifyChanged(true);
        invalidate();
    }

    /**
     * In range mode the dragged thumb stops short of the other by the minimum interval.
     */
    public void keepInterval() {
        if (mode != MODE_RANGE) {
            return;
        }
        float span = o0 - minValue;
        // Interval as a share of the span: 10 in 0..200 is 0.05.
        float gap = span > 0 ? scale / span : 0f;
        // Only the dragged thumb gives way; the other stays where it is.
        if (currentThumb == leftThumb && leftThumb.progress > rightThumb.progress - gap) {
            leftThumb.setProgress(rightThumb.progress - gap);
        } else if (currentThumb == rightThumb && rightThumb.progress < leftThumb.progress + gap) {
            rightThumb.setProgress(leftThumb.progress + gap);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        RangeSeekBarSavedState state = new RangeSeekBarSavedState(super.onSaveInstanceState());
        state.minValue = minValue;
        // The interval is stored in position and steps in thumbIndex, and both thumbs are saved as
        // values, not progresses.
        state.maxValue = o0;
        state.position = scale;
        state.thumbIndex = steps;
        state.progressLeft = getLeftValue();
        state.progressRight = getRightValue();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof RangeSeekBarSavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        RangeSeekBarSavedState state = (RangeSeekBarSavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // Steps are restored first, then the range and interval, then the values, so the values
        // are placed within the restored range.
        steps = state.thumbIndex;
        setRangeValues(state.minValue, state.maxValue, state.position);
        setRange(state.progressLeft, state.progressRight);
    }
}
