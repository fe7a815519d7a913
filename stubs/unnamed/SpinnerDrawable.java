/*
 * Spins a fixed 270-degree arc in the ring's current colour with an endless linear animator;
 * androidx's CircularProgressDrawable also grows and shrinks the arc and cycles the ring's
 * colours.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Replacement for androidx's CircularProgressDrawable (swiperefreshlayout, not served here),
 * under the name the callers use: an arc of the ring's colour turning around the centre while
 * started.
 */
public final class SpinnerDrawable extends Drawable implements Animatable {
    public final SpinnerRing ring = new SpinnerRing();
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float rotation;

    public SpinnerDrawable(Context context) {
        animator.setDuration(1332L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = ring.centerRadius > 0 ? ring.centerRadius
                : (Math.min(bounds.width(), bounds.height()) - ring.strokeWidth) / 2f;
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        ring.paint.setColor(ring.currentColor);
        canvas.drawArc(arcBounds, rotation - 90f, 270f, false, ring.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
