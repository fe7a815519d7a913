package com.alnerio.ex.textsticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable item placed on a StickerView. The matrix maps the item's own box (0,0 to
 * getWidth2() x getHeight2()) onto the view.
 */
public abstract class StickerBase {
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;
    private boolean hidden;
    public boolean released;

    public Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * The matrix the sticker is drawn with on the view.
     */
    public Matrix getTransform() {
        return this.matrix;
    }

    public StickerBase setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return this.flippedHorizontally;
    }

    public StickerBase setFlippedHorizontally(boolean flipped) {
        this.flippedHorizontally = flipped;
        return this;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Hides or shows the sticker; true when the state changed, so the caller knows to redraw.
     */
    public boolean updateVisibility(boolean hide) {
        if (this.hidden == hide) {
            return false;
        }
        this.hidden = hide;
        return true;
    }

    public abstract void draw(Canvas canvas);

    /**
     * Draws the sticker with the given matrix instead of its own (used to render it at another
     * size, e.g. for export).
     */
    public abstract void draw(Canvas canvas, Matrix matrix);

    public abstract int getWidth2();

    public abstract int getHeight2();

    public abstract StickerBase setDrawable(Drawable drawable);

    public abstract Drawable getDrawable();

    public abstract StickerBase setAlpha(int alpha);

    public abstract int getAlpha();

    /**
     * Takes over the given matrix, scaled by the factor.
     */
    public void applyMatrix(Matrix matrix, float scale) {
        this.matrix.set(matrix);
        this.matrix.postScale(scale, scale);
    }

    public void release() {
        this.released = true;
    }

    /**
     * The four corners on the view: left-top, right-top, left-bottom, right-bottom, as x,y pairs.
     */
    public float[] getMappedCorners() {
        float[] points = new float[]{0, 0, getWidth2(), 0, 0, getHeight2(), getWidth2(), getHeight2()};
        this.matrix.mapPoints(points);
        return points;
    }

    public PointF getCenterPoint() {
        return new PointF(getWidth2() / 2f, getHeight2() / 2f);
    }

    public PointF getMappedCenterPoint() {
        float[] point = new float[]{getWidth2() / 2f, getHeight2() / 2f};
        this.matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * Whether the view point lies inside the sticker's (rotated) box.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!this.matrix.invert(inverse)) {
            return false;
        }
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth2(), getHeight2()).contains(point[0], point[1]);
    }
}
