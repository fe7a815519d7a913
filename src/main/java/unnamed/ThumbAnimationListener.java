package unnamed;

import android.animation.ValueAnimator;

/**
 * Copies a thumb's running animation value into its animatedProgress and redraws the bar.
 */
public final class ThumbAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RangeSeekBarThumb thumb;

    public ThumbAnimationListener(RangeSeekBarThumb thumb) {
        this.thumb = thumb;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        thumb.animatedProgress = (Float) animation.getAnimatedValue();
        thumb.seekBar.invalidate();
    }
}
