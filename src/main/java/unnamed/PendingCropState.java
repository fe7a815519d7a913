package unnamed;

import android.graphics.RectF;

/**
 * The last crop applied in the photo editor, given back to the crop screen so it opens as it was
 * left: rotation in degrees, mode (mirrored), the frame in view coordinates, and cropSource, the
 * path of the photo the crop was made on (null until a crop is applied).
 */
public final class PendingCropState {
    public float rotation;
    public boolean mode;
    public RectF frameRect;
    public String cropSource;
}
