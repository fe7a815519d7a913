/*
 * A two-dimensional point type that inherits all its behaviour from PointF unchanged.
 */
package com.jalvomex.photomusic.stickerview;

import android.graphics.PointF;

public class StickerVector2D extends PointF {
}
