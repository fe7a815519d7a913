/*
 * An ImageView that draws only while its bitmap field holds a bitmap that is not recycled, and it
 * swallows any error from the base draw. Passing a null or recycled bitmap clears the displayed
 * image but leaves the bitmap field unchanged.
 */
package edit.libs.effect.filter.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
    public Bitmap bitmap;

    public BorderImageView(Context context, AttributeSet set) {
        super(context, set);
        new RectF();
        new Paint();
        this.bitmap = null;
    }

    /**
     * Any Throwable from the base draw is caught, so a failed draw leaves the frame without the
     * image instead of crashing.
     */
    public final void drawBitmapSafely(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable th) {
            // drawing errors are ignored
        }
    }

    public final void setBitmapSuper(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The isRecycled check keeps the view from drawing a bitmap whose pixels have been freed.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            drawBitmapSafely(canvas);
        }
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            setBitmapSuper(null);
        } else {
            this.bitmap = bitmap;
            setBitmapSuper(this.bitmap);
        }
        invalidate();
    }
}
