/*
 * An ImageView that draws only while its last accepted bitmap exists and is not recycled, and that
 * hides any drawing errors.
 */
package com.jalvomex.photomusic.custom.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
    public Bitmap bitmap = null;

    public BorderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new RectF();
        new Paint();
    }

    // Drawing errors are swallowed.
    public final void drawContent(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable unused) {
        }
    }

    public final void setBitmapInternal(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Only bitmaps passed through setImageBitmap set this field, so an image given by resource
        // or drawable is not drawn until a live bitmap has been set.
        Bitmap current = this.bitmap;
        if (current != null && !current.isRecycled()) {
            drawContent(canvas);
        }
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            // A null or recycled bitmap clears the displayed image but leaves the field holding
            // the previous bitmap.
            setBitmapInternal(null);
        } else {
            this.bitmap = bitmap;
            setBitmapInternal(bitmap);
        }
        invalidate();
    }
}
