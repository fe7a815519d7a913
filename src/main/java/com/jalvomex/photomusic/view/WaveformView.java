/*
 * Draws a band across the full width over the middle half of the height, then the selection from
 * selectionStart - offset to selectionEnd - offset in the selected colour, so a larger offset
 * moves the selection left. On each size change it calls the listener's updateWaveformAndMarkers
 * when a listener is set.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.music.photo.videos.videomaker.R;

import unnamed.WaveformListener;

/**
 * SongActEdit's track strip: the whole song as a band, the chosen part (selectionStart to
 * selectionEnd, in pixels, scrolled by offset) highlighted. No samples are decoded; the band is
 * even.
 */
public class WaveformView extends View {
    public WaveformListener listener;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    public final Paint trackPaint = new Paint();
    public final Paint selectedPaint = new Paint();

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(context.getResources().getColor(R.color.legacy_waveform));
        selectedPaint.setColor(context.getResources().getColor(R.color.legacy_waveform_selected));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reached on every size change, the first layout from 0 by 0 included.
        if (listener != null) {
            listener.updateWaveformAndMarkers();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band covers the middle half: a 100 px view draws from 25 to 75.
        float top = getHeight() / 4f;
        float bottom = getHeight() - top;
        canvas.drawRect(0, top, getWidth(), bottom, trackPaint);
        // Selection and offset are in pixels: start 300, end 500 and offset 200 draw from 100 to
        // 300.
        canvas.drawRect(selectionStart - offset, top, selectionEnd - offset, bottom, selectedPaint);
    }
}
