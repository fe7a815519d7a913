/*
 * Holds a label bitmap with its placement, text area size and alpha, set once through the
 * constructor and changed later through setters.
 */
package com.alnerio.ex.textsticker.text;

import android.graphics.Bitmap;

public class LabelItem {
    private int alpha;
    private Bitmap bitmap;
    private int left;
    /**
     * textHeight and textWidth are separate from the bitmap's own size and are not checked against
     * it.
     */
    private int textHeight;
    private int textWidth;
    private int top;

    /**
     * Arguments come in the order bitmap, left, top, width, height, alpha; width and height are
     * stored as textWidth and textHeight.
     */
    public LabelItem(Bitmap bitmap, int left, int top, int width, int height, int alpha) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.textWidth = width;
        this.textHeight = height;
        this.alpha = alpha;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTextHeight() {
        return this.textHeight;
    }

    public int getTextWidth() {
        return this.textWidth;
    }

    public int getTop() {
        return this.top;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
