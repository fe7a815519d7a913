package com.alnerio.ex.textsticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * An icon drawn at one corner of the selected sticker. Position 0 is left-top, 1 right-top,
 * 2 left-bottom and 3 right-bottom. Touches on it go to its icon event.
 */
public class StickerIcon extends ImageSticker implements StickerTouchCallback {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final float DEFAULT_RADIUS = 30f;

    private int position;
    private float x;
    private float y;
    private float radius = DEFAULT_RADIUS;
    private StickerTouchCallback iconEvent;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    public void setIconEvent(StickerTouchCallback iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Draws a round backing at x,y and the icon scaled into it.
     */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(this.x, this.y, this.radius, paint);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int r = (int) (this.radius * 0.7f);
            drawable.setBounds((int) this.x - r, (int) this.y - r, (int) this.x + r, (int) this.y + r);
            drawable.draw(canvas);
        }
    }

    public boolean isTouched(float touchX, float touchY) {
        float dx = this.x - touchX;
        float dy = this.y - touchY;
        return dx * dx + dy * dy <= this.radius * this.radius;
    }

    @Override
    public void onDown(StickerView view, MotionEvent ev) {
        if (this.iconEvent != null) {
            this.iconEvent.onDown(view, ev);
        }
    }

    @Override
    public void onMove(StickerView view, MotionEvent ev) {
        if (this.iconEvent != null) {
            this.iconEvent.onMove(view, ev);
        }
    }

    @Override
    public void onUp(StickerView view, MotionEvent ev) {
        if (this.iconEvent != null) {
            this.iconEvent.onUp(view, ev);
        }
    }
}
