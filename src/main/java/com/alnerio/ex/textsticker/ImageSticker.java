package com.alnerio.ex.textsticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable (a picture) at its intrinsic size, moved by its matrix.
 */
public class ImageSticker extends StickerBase {
    private Drawable drawable;
    private final Rect bounds;
    private int alpha = 255;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, getWidth2(), getHeight2());
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, getMatrix());
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (this.released || this.drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth2() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight2() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public ImageSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawable.setAlpha(this.alpha);
        this.bounds.set(0, 0, getWidth2(), getHeight2());
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageSticker setAlpha(int alpha) {
        this.alpha = alpha;
        this.drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void release() {
        super.release();
        this.drawable = null;
    }
}
