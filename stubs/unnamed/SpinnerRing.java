package unnamed;

import android.graphics.Paint;

/**
 * Replacement for the ring state of androidx's CircularProgressDrawable (swiperefreshlayout, not
 * served here), under the name the callers use: stroke, radius and colours of the spinning arc.
 */
public final class SpinnerRing {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth = 5.0f;
    public float centerRadius;
    public int[] colors = new int[]{0xFF000000};
    public int colorIndex;
    public int currentColor = 0xFF000000;

    public SpinnerRing() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }
}
