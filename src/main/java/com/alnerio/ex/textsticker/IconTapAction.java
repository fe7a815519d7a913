package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * An icon's action that runs when the finger is lifted (onUp); down and each move only redraw
 * the view.
 */
public abstract class IconTapAction implements StickerTouchCallback {

    @Override
    public void onDown(StickerView view, MotionEvent ev) {
        view.invalidate();
    }

    @Override
    public void onMove(StickerView view, MotionEvent ev) {
        view.invalidate();
    }
}
