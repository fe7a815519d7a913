package com.jalvomex.photomusic.view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.music.photo.videos.videomaker.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Placeholder for a button's missing art: one solid shape (a rounded rectangle, round when its
 * radius is half its height) with a short word on it. Written in drawable XML as
 * {@code <drawable class="com.jalvomex.photomusic.view.WordDrawable" android:text android:color
 * android:textColor android:width android:height android:radius />}; drawn at any size, the word
 * shrinks to fit. Android reads such a class tag from API 24: those drawables are under
 * drawable-v24, and drawable/ holds the shape alone for older systems.
 */
public class WordDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private CharSequence word = "";
    private int shapeColor;
    private int textColor;
    private int alpha = 255;
    private int width;
    private int height;
    private float radius;

    @Override
    public void inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        super.inflate(resources, parser, attrs, theme);
        TypedArray values = resources.obtainAttributes(attrs, R.styleable.WordDrawable);
        CharSequence text = values.getText(R.styleable.WordDrawable_android_text);
        this.word = text == null ? "" : text;
        this.shapeColor = values.getColor(R.styleable.WordDrawable_android_color, Color.GRAY);
        this.textColor = values.getColor(R.styleable.WordDrawable_android_textColor, Color.WHITE);
        this.width = values.getDimensionPixelSize(R.styleable.WordDrawable_android_width, 0);
        this.height = values.getDimensionPixelSize(R.styleable.WordDrawable_android_height, 0);
        this.radius = values.getDimension(R.styleable.WordDrawable_android_radius, 0);
        values.recycle();
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // Drawn larger or smaller than its own size, the corners keep their share of the height.
        float scale = this.height > 0 ? bounds.height() / (float) this.height : 1f;
        float corner = Math.min(this.radius * scale, bounds.height() / 2f);
        this.shape.set(bounds);
        this.shapePaint.setColor(withAlpha(this.shapeColor));
        this.textPaint.setColor(withAlpha(this.textColor));
        canvas.drawRoundRect(this.shape, corner, corner, this.shapePaint);

        // The word takes nearly half the height, less where it would reach the round ends.
        float size = bounds.height() * 0.45f;
        this.textPaint.setTextSize(size);
        float room = bounds.width() * 0.85f;
        float wide = this.textPaint.measureText(this.word, 0, this.word.length());
        if (wide > room && room > 0) {
            this.textPaint.setTextSize(size * room / wide);
        }
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(this.word, 0, this.word.length(), bounds.exactCenterX(), baseline, this.textPaint);
    }

    private int withAlpha(int color) {
        return (color & 0xFFFFFF) | (Color.alpha(color) * this.alpha / 255) << 24;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.shapePaint.setColorFilter(colorFilter);
        this.textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
