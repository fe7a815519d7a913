// Stand-in for a progress indicator drawable of a view library: the member the merged DispatchRunnable (kind 1) calls.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    /**
     * Moves the indicator to its next frame; animate says whether the change is animated.
     */
    public abstract void refresh(boolean animate);
}
