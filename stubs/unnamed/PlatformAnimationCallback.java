// Stand-in for the platform callback androidx.vectordrawable's Animatable2Compat.AnimationCallback makes (AnimationCallbackWrapper).
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * The platform callback behind an AnimationCallbackWrapper: hands start and end on to it.
 */
public final class PlatformAnimationCallback extends Animatable2.AnimationCallback {
    private final AnimationCallbackWrapper wrapper;

    public PlatformAnimationCallback(AnimationCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        wrapper.onAnimationStart(drawable);
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        wrapper.onAnimationEnd(drawable);
    }
}
