package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * Touch handler that transforms the current sticker while moving and reports when the gesture ends.
 */
public class StickerTouchHandler implements StickerTouchCallback {

    /**
     * Nothing is done on touch-down; transforming starts with the first move.
     */
    @Override
    public void onDown(StickerView view, MotionEvent ev) {
    }

    @Override
    public void onMove(StickerView view, MotionEvent ev) {
        view.transformCurrentSticker(ev);
    }

    @Override
    public void onUp(StickerView view, MotionEvent ev) {
        // The listener is optional; without one, the end of a gesture is not reported.
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerTransformFinished(view.getCurrentSticker());
        }
    }
}
