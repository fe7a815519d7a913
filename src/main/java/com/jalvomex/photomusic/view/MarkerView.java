/*
 * Measures as a 24 dp square unless the parent's spec says otherwise and draws itself as a rounded
 * bar in the marker colour, faded by the image alpha. When a touch is released on it, it takes
 * focus and passes itself to listener's scheduleMarkerScroll, if a listener is set.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.music.photo.videos.videomaker.R;

import unnamed.MarkerListener;

/**
 * A start or end marker over SongActEdit's waveform: a small bar; releasing a touch on it tells
 * listener.
 */
public class MarkerView extends ImageView {
    public MarkerListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels; it is both the preferred width and height, and a quarter of it is the
        // corner radius.
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(context.getResources().getColor(R.color.legacy_marker));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps size when the spec is unspecified, takes the spec's size when exact,
        // and takes the smaller of the two under an AT_MOST limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Copying the image alpha lets setImageAlpha fade the bar even though no image is drawn.
        paint.setAlpha(getImageAlpha());
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), size / 4f, size / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            if (listener != null) {
                listener.scheduleMarkerScroll(this);
            }
        }
        // True for every action keeps this view receiving the gesture, so the ACTION_UP that
        // notifies the listener arrives.
        return true;
    }
}
