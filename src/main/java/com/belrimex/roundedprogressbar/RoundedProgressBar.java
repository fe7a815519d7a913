package com.belrimex.roundedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar with rounded ends whose filled part shows a percentage (0..100), optionally
 * moving there with a short animation.
 */
public class RoundedProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float shownPercentage = 0f;
    private ValueAnimator animator;

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFF4A4A5A);
        fillPaint.setColor(0xFFFF5A5F);
    }

    /** Shows percentage (kept within 0..100), animated from the current value when animate is set. */
    public void setProgressPercentage(int percentage, boolean animate) {
        float target = Math.max(0, Math.min(100, percentage));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(shownPercentage, target);
            animator.setDuration(300L);
            animator.addUpdateListener(animation -> {
                shownPercentage = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownPercentage = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, trackPaint);
        bounds.set(0, 0, getWidth() * shownPercentage / 100f, getHeight());
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    }
}
