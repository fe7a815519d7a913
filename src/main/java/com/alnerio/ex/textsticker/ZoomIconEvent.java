package com.alnerio.ex.textsticker;

/**
 * The zoom/rotate icon's action: StickerTouchHandler scales and turns the current sticker around
 * its centre while the icon is dragged.
 */
public class ZoomIconEvent extends StickerTouchHandler {
}
