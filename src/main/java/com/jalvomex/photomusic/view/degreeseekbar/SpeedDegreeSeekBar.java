/*
 * A horizontal ruler control for picking a value. Dragging sideways scrolls 51 tick marks and
 * numeric labels under a fixed center triangle. The bold center text shows (valueOffset +
 * currentValue) / 10 followed by the unit. handleTouch turns drag distance into scrollOffset and
 * then into currentValue, clamps it to minValue..maxValue, and notifies the listener's dialog. The
 * platform's onSizeChanged call sets stepWidth, the text baseline and the indicator path, and both
 * drawing and drag conversion read these. The dragging flag, set by touch, also brightens ticks
 * and labels in onDraw.
 */
package com.jalvomex.photomusic.view.degreeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import unnamed.CallbackAdapter;
import unnamed.LocalBroadcaster;
import unnamed.SpeedDialog;

public class SpeedDegreeSeekBar extends View {
    public final Paint linePaint;
    public final Paint textPaint;
    /**
     * Size of each tick rectangle; lineHeight also sets how far labels are drawn above the
     * vertical middle.
     */
    public float tickWidth;
    public float lineHeight;
    public int maxValue;
    public int minValue;
    /**
     * Width of the digit 0, measured once at the constructor's 24sp text size and used to nudge
     * text left so it centers.
     */
    public final float[] digitWidths;
    public int textBaseline;
    public int currentValue;
    public final Paint.FontMetricsInt fontMetrics;
    public final Path indicatorPath;
    public final Paint pointerPaint;
    public int lineColor;
    public int textColor;
    public int highlightColor;
    public CallbackAdapter listener;
    /**
     * Pixels dragged so far, growing when the finger moves left; converted to currentValue through
     * dragRatio / stepWidth.
     */
    public int scrollOffset;
    public float touchStartX;
    public boolean dragging;
    /**
     * Number of tick marks; the middle one, index 25, sits at the view's horizontal center.
     */
    public final int tickCount;
    /**
     * Value units gained per stepWidth of drag.
     */
    public final float dragRatio;
    /**
     * Scales both the tick spacing and the indicator's height above the middle.
     */
    public final float scaleBase;
    /**
     * Pixels between adjacent ticks; each tick covers two value units.
     */
    public float stepWidth;
    /**
     * Added to every value before it is divided by ten for display.
     */
    public int valueOffset;
    public final Rect clipBounds;
    public String unit;

    public SpeedDegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.clipBounds = new Rect();
        this.indicatorPath = new Path();
        this.currentValue = 0;
        this.tickCount = 51;
        this.lineColor = -1;
        this.textColor = -1;
        this.highlightColor = -1;
        this.scrollOffset = 0;
        this.dragRatio = 2.1F;
        this.minValue = -100;
        this.maxValue = 100;
        this.unit = "";
        // Paint flag 1 turns on anti-aliasing for the tick strokes.
        this.linePaint = new Paint(1);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(2.0F);
        this.textPaint = new Paint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(LocalBroadcaster.spToPx(this.getContext(), 24.0F));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setAlpha(100);
        this.fontMetrics = this.textPaint.getFontMetricsInt();
        this.digitWidths = new float[1];
        this.textPaint.getTextWidths("0", this.digitWidths);
        this.pointerPaint = new Paint();
        this.pointerPaint.setStyle(Paint.Style.FILL);
        this.pointerPaint.setAlpha(255);
        this.pointerPaint.setAntiAlias(true);
        this.valueOffset = 0;
        this.scaleBase = 2.5F;
    }

    /**
     * Pins currentValue into minValue..maxValue; with the default range, 130 becomes 100 and -120
     * becomes -100.
     */
    public final void clampValue() {
        if (this.currentValue > this.maxValue) {
            this.currentValue = this.maxValue;
        }

        if (this.currentValue < this.minValue) {
            this.currentValue = this.minValue;
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Spreads the 51 ticks over 2.5 view widths, so only the central part is on screen; e.g. w
        // 1020 gives 2.5 × 1020 / 51 = 50.
        this.stepWidth = this.scaleBase * (float) w / (float) this.tickCount;
        // Baseline that centers the text box vertically; e.g. h 100, top -30, bottom 8 gives (100
        // - 8 - 30) / 2 + 30 = 61.
        this.textBaseline = (h - this.fontMetrics.bottom + this.fontMetrics.top) / 2 - this.fontMetrics.top;
        // The apex sits at center x, above the middle by half the font ascent plus 5 × scaleBase;
        // the lines then go up-left and across, giving a downward-pointing triangle that the fill
        // closes.
        this.indicatorPath.moveTo((float) (w / 2), (float) (h / 2 + this.fontMetrics.top / 2) - 5.0F * this.scaleBase);
        // Triangle half-width and height of 6dp, plus 0.5; e.g. density 2 gives 12.5 px.
        float displayMetrics = this.getResources().getDisplayMetrics().density * 6.0F + 0.5F;
        this.indicatorPath.rLineTo(-displayMetrics, -displayMetrics);
        this.indicatorPath.rLineTo(displayMetrics * 2.0F, 0.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect bounds = this.clipBounds;
        canvas.getClipBounds(bounds);
        this.textPaint.setTextSize(LocalBroadcaster.spToPx(this.getContext(), 12.0F));
        // Ticks are two units apart, so the selected tick moves one index left per two units; e.g.
        // currentValue 20 gives startIndex 25 - 10 = 15.
        int selectedTickOffset = (0 - this.currentValue) / 2;
        int startIndex = this.tickCount / 2 + selectedTickOffset;
        this.linePaint.setColor(this.lineColor);

        int index;
        for (index = 0; index < this.tickCount; ++index) {
            float lineCenterX;
            float lineCenterY;
            float visibleHalfWidth;
            float halfHeight;
            // While dragging, ticks less than 50 indexes from the selected one (with the default
            // range) are fully opaque; all others stay at alpha 100.
            if (index > startIndex - Math.abs(this.minValue) / 2 && index < startIndex + Math.abs(this.maxValue) / 2 && this.dragging) {
                this.linePaint.setAlpha(255);
            } else {
                this.linePaint.setAlpha(100);
            }
            // Ticks within seven of the center fade toward it so the value text stays readable;
            // e.g. index 21 while dragging gets 4 × 255 / 8 = 127, and the center tick gets 0.
            if (index > this.tickCount / 2 - 8 && index < this.tickCount / 2 + 8 && index > startIndex - Math.abs(this.minValue) / 2 && index < startIndex + Math.abs(this.maxValue) / 2) {
                if (this.dragging) {
                    this.linePaint.setAlpha(Math.abs(this.tickCount / 2 - index) * 255 / 8);
                } else {
                    this.linePaint.setAlpha(Math.abs(this.tickCount / 2 - index) * 100 / 8);
                }
            }

            // the tick of the selected value is drawn taller and thicker
            if (this.currentValue != 0 && index == startIndex) {
                if (this.dragging) {
                    this.textPaint.setAlpha(255);
                } else {
                    this.textPaint.setAlpha(192);
                }

                // The stroke goes back to 2 right after, because linePaint is shared by every
                // tick.
                this.linePaint.setStrokeWidth(4.0F);
                lineCenterX = this.stepWidth * (float) (index - this.tickCount / 2) + bounds.centerX();
                lineCenterY = bounds.centerY();
                visibleHalfWidth = this.tickWidth / 2.0F;
                halfHeight = this.lineHeight / 2.0F;
                canvas.drawRect(lineCenterX - visibleHalfWidth, lineCenterY - halfHeight, lineCenterX + visibleHalfWidth, lineCenterY + halfHeight, this.linePaint);
                this.linePaint.setStrokeWidth(2.0F);
                this.textPaint.setAlpha(100);
            } else {
                lineCenterX = this.stepWidth * (float) (index - this.tickCount / 2) + bounds.centerX();
                lineCenterY = bounds.centerY();
                visibleHalfWidth = this.tickWidth / 2.0F;
                // Ordinary ticks are half as tall as the selected one.
                halfHeight = this.lineHeight / 4.0F;
                canvas.drawRect(lineCenterX - visibleHalfWidth, lineCenterY - halfHeight, lineCenterX + visibleHalfWidth, lineCenterY + halfHeight, this.linePaint);
            }
        }

        // A label every 5 units from minValue to maxValue, which is 41 labels with the default
        // range.
        index = this.minValue;

        while (true) {
            if (index > this.maxValue) {
                break;
            }

            if (index >= this.minValue && index <= this.maxValue) {
                this.drawTick(index, canvas, true);
            } else {
                this.drawTick(index, canvas, false);
            }

            index += 5;
        }

        this.textPaint.setTextSize(LocalBroadcaster.spToPx(this.getContext(), 16.0F));
        this.textPaint.setAlpha(255);
        this.textPaint.setColor(this.highlightColor);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // Text is shifted left according to how many characters it has; e.g. value 15 with offset
        // 0 shows 1.5 and shifts one digit width plus the 5dp margin.
        int value = this.currentValue;
        String valueText = String.format(Locale.US, "%.1f%s", (float) (this.valueOffset + value) / 10.0F, this.unit);
        float margin = LocalBroadcaster.dpToPx(this.getContext(), 5.0F);
        if (value >= 10) {
            canvas.drawText(valueText, (float) (this.getWidth() / 2) - this.digitWidths[0] - margin, (float) this.textBaseline + 0.0F, this.textPaint);
        } else if (value <= -10) {
            canvas.drawText(valueText, (float) (this.getWidth() / 2) - this.digitWidths[0] / 2.0F * 3.0F - margin, (float) this.textBaseline + 0.0F, this.textPaint);
        } else if (value < 0) {
            canvas.drawText(valueText, (float) (this.getWidth() / 2) - this.digitWidths[0] - margin, (float) this.textBaseline + 0.0F, this.textPaint);
        } else {
            canvas.drawText(valueText, (float) (this.getWidth() / 2) - this.digitWidths[0] / 2.0F - margin, (float) this.textBaseline + 0.0F, this.textPaint);
        }
        // Puts textPaint back to the label style so the next frame's drawing starts from it.
        this.textPaint.setAlpha(100);
        this.textPaint.setTextSize(LocalBroadcaster.spToPx(this.getContext(), 12.0F));
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        this.pointerPaint.setColor(this.highlightColor);
        // Drawn last so the triangle sits over the ticks.
        canvas.drawPath(this.indicatorPath, this.pointerPaint);
        this.pointerPaint.setColor(this.highlightColor);
    }

    /**
     * Draws a label stepWidth × index / 2 from the center, minus stepWidth × (currentValue / 2) so
     * labels scroll with the value; e.g. stepWidth 50, index 10 and currentValue 4 give 250 - 100
     * = 150 px right of center, less 1.5 digit widths. Labels within 4 of the value are hidden
     * under the value text.
     */
    public final void drawTick(int index, Canvas canvas, boolean withTextAndLine) {
        if (!withTextAndLine) {
            this.textPaint.setAlpha(100);
        } else if (this.dragging) {
            // While dragging, labels fade in with distance from the value and reach full alpha 15
            // units away; e.g. 10 units gives 10 × 255 / 15 = 170.
            this.textPaint.setAlpha(Math.min(255, Math.abs(index - this.currentValue) * 255 / 15));
            if (Math.abs(index - this.currentValue) <= 4) {
                this.textPaint.setAlpha(0);
            }
        } else {
            this.textPaint.setAlpha(100);
            if (Math.abs(index - this.currentValue) <= 4) {
                this.textPaint.setAlpha(0);
            }
        }

        // Labels are lifted lineHeight above the vertical middle.
        int textOffset = (int) this.lineHeight;
        String text;
        // The zero label shows only the integer part of valueOffset / 10, with no unit, and is
        // brighter (180) when the value is at least 15 away and no drag is in progress.
        if (index == 0) {
            if (Math.abs(this.currentValue) >= 15 && !this.dragging) {
                this.textPaint.setAlpha(180);
            }

            text = String.format(Locale.US, "%d", this.valueOffset / 10);
            canvas.drawText(text, (float) (this.getWidth() / 2) - this.digitWidths[0] / 2.0F - (float) (this.currentValue / 2) * this.stepWidth, (float) (this.getHeight() / 2 - textOffset), this.textPaint);
        } else {
            text = String.format(Locale.US, "%.1f%s", ((float) (this.valueOffset + index) / 10.0F), this.unit);
            canvas.drawText(text, (float) (this.getWidth() / 2) + this.stepWidth * (float) index / 2.0F - this.digitWidths[0] / 2.0F * 3.0F - (float) (this.currentValue / 2) * this.stepWidth, (float) (this.getHeight() / 2 - textOffset), this.textPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.handleTouch(event);
    }

    public final boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        int pointerCount = event.getPointerCount();
        // Extra fingers are consumed and ignored, so a second pointer cannot move the value.
        if (pointerCount > 1) {
            System.out.println("Multitouch detected!");
            return true;
        } else {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
            if (action == 0) {
                this.touchStartX = event.getX();
                if (!this.dragging) {
                    this.dragging = true;
                }
            } else if (action == 1) {
                // On release, the value is clamped, dragging is cleared so ticks and labels dim,
                // and the listener is notified again.
                this.clampValue();
                this.dragging = false;
                if (this.listener != null) {
                    ((SpeedDialog)this.listener.delegate).onSpeedChanged();
                }

                this.invalidate();
            } else if (action == 2) {
                float deltaX = event.getX() - this.touchStartX;
                // At maxValue, a leftward move pins the value. touchStartX is not updated here, so
                // the finger must come back past the point where pinning began before the value
                // moves again.
                if (this.currentValue >= this.maxValue && !(deltaX >= 0.0F)) {
                    this.currentValue = this.maxValue;
                    this.clampValue();
                    this.invalidate();
                } else if (this.currentValue <= this.minValue && deltaX > 0.0F) {
                    this.currentValue = this.minValue;
                    this.clampValue();
                    this.invalidate();
                } else if (deltaX != 0.0F) {
                    // A leftward move grows scrollOffset, which is truncated to whole pixels; e.g.
                    // stepWidth 50 and a 100 px leftward drag give 100 × 2.1 / 50 = 4.2, truncated
                    // to 4.
                    this.scrollOffset = (int) ((float) this.scrollOffset - deltaX);
                    this.postInvalidate();
                    // Moving the start point makes each move event add only its own delta.
                    this.touchStartX = event.getX();
                    this.currentValue = (int) ((float) this.scrollOffset * this.dragRatio / this.stepWidth);
                    this.clampValue();
                    if (this.listener != null) {
                        ((SpeedDialog)this.listener.delegate).onSpeedChanged();
                    }
                }
            }

            return true;
        }
    }
}
