package com.alnerio.ex.textsticker;

import android.view.MotionEvent;

/**
 * The delete icon's action: the current sticker is removed when the finger is lifted.
 */
public class DeleteStickerAction extends IconTapAction {

    @Override
    public void onUp(StickerView view, MotionEvent ev) {
        view.removeCurrentSticker();
    }
}
