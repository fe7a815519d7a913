// Stand-in for a GPU image filter (DispatchRunnable kind 27): apply gives the filtered copy, destroy frees it.
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageFilter {
    public abstract Bitmap apply(Bitmap source);

    public abstract void destroy();
}
