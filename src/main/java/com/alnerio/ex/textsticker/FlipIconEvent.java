package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * The flip icon's action: the current sticker is mirrored left-right when the finger is lifted.
 */
public class FlipIconEvent extends IconTapAction {

    @Override
    public void onUp(StickerView view, MotionEvent ev) {
        view.flipCurrentSticker();
    }
}
