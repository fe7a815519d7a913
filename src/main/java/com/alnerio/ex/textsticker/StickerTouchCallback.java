package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * What a sticker icon does while it is touched: down, each move, and up.
 */
public interface StickerTouchCallback {
    void onDown(StickerView view, MotionEvent ev);

    void onMove(StickerView view, MotionEvent ev);

    void onUp(StickerView view, MotionEvent ev);
}
