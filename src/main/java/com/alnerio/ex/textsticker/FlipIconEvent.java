package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * The flip icon's action: the current sticker is mirrored left-right when the finger is lifted.
 */
public class FlipIconEvent implements StickerTouchCallback {

    @Override
    public void onDown(StickerView view, MotionEvent ev) {
        view.invalidate();
    }

    @Override
    public void onMove(StickerView view, MotionEvent ev) {
        view.invalidate();
    }

    @Override
    public void onUp(StickerView view, MotionEvent ev) {
        view.flipCurrentSticker();
    }
}
