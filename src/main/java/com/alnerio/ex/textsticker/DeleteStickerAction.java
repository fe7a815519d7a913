package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * The delete icon's action: the current sticker is removed when the finger is lifted.
 */
public class DeleteStickerAction implements StickerTouchCallback {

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
        view.removeCurrentSticker();
    }
}
