/*
 * Adapts an abstract start/end animation callback to the platform Animatable2 callback, creating
 * the wrapping PlatformAnimationCallback on first request and reusing it afterward.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackWrapper {
    Animatable2.AnimationCallback mPlatformCallback;

    public Animatable2.AnimationCallback getPlatformCallback() {
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new PlatformAnimationCallback(this);
        }
        return this.mPlatformCallback;
    }

    public void onAnimationStart(Drawable drawable) {
    }

    public abstract void onAnimationEnd(Drawable drawable);
}
