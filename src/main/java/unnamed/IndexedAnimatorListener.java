package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator end listener picked by kind. Kind 4: a range seek bar thumb's reset animation ended;
 * its animatedProgress settles at 0 and the bar is redrawn.
 */
public final class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public IndexedAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 4: {
                RangeSeekBarThumb thumb = (RangeSeekBarThumb) target;
                thumb.animatedProgress = 0f;
                thumb.seekBar.invalidate();
                break;
            }
            default:
                break;
        }
    }
}
