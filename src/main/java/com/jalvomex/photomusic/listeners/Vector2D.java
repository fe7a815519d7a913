/*
 * A PointF subclass that only adds an empty no-argument constructor.
 */
package com.jalvomex.photomusic.listeners;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public Vector2D() {

    }
}
