/*
 * Renders an editable text sticker as bitmaps. Styling setters store state: text, font, spacing,
 * alignment, fill, texture or gradient, border, shadow, blur and an optional label frame.
 * updateLayout, or rebuildLabelLayout in label mode, turns the text into a StaticLayout and
 * resizes the backing canvasBitmap and drawable, whose intrinsic size becomes the sticker's width
 * and height. Each draw call runs drawContent, which asks renderBitmap for a fresh off-screen
 * bitmap, paints it into the sticker and recycles it. renderBitmap layers the blur, shadow, border
 * and fill-text passes on one shared TextPaint, so each pass resets the shader and style it
 * depends on. The sticker owns the bitmaps handed to its setters and recycles them when they are
 * replaced, cleared or released.
 */
package com.alnerio.ex.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.alnerio.ex.textsticker.text.ColorItem;
import com.alnerio.ex.textsticker.text.LabelItem;
import com.alnerio.ex.textsticker.text.ListTextArt;

import java.util.List;

import unnamed.AdLogger;
import unnamed.DefaultsHolder;
import unnamed.FileUtils;

/**
 * Width and height come from the current drawable's intrinsic size, so replacing the drawable, or
 * its bitmap in updateLayout, is what resizes the sticker.
 */
public class TextSticker extends StickerBase {
    public static final int DEFAULT_BORDER_WIDTH = 3;
    public static final int DEFAULT_LETTER_LIMIT = 29;
    /**
     * A size in dp. updateLayout measures and lays out text at this size, and drawBorder and
     * drawShadow use it as the reference when scaling pixel values in label mode.
     */
    private static final float DEFAULT_LAYOUT_SIZE = 45.0f;
    private static final float DEFAULT_TEXT_SIZE = 40.0f;
    private static final String ELLIPSIS = "…";
    private static final float REFERENCE_TEXT_SIZE = 45.0f;
    /**
     * Left inset of the text in label mode. renderBitmap widens the label text bitmap by 20, which
     * leaves this much room on each side.
     */
    private static final int TEXT_PADDING = 10;
    /**
     * The rectangle the drawable is drawn into in drawContent. Every resize sets it to the new
     * size.
     */
    private Rect drawBounds;
    /**
     * Tracks drawBounds, except that setDrawableWithBounds can set it to a caller-supplied
     * rectangle.
     */
    private Rect contentBounds;
    /**
     * Blank bitmap that only gives the sticker its size through the BitmapDrawable wrapped around
     * it.
     */
    private Bitmap canvasBitmap;
    /**
     * The constructor stores the given width minus 10. updateLayout caps the measured text width
     * at twice this value.
     */
    private int maxWidth;
    /**
     * Floor, in pixels, for the shrink loop in rebuildLabelLayout.
     */
    private float minTextSize;
    /**
     * Starting size, in pixels, for the label-mode shrink loop. setTextSizeDp sets it.
     */
    private float textSizePx;
    /**
     * Text size used for the label layout, 0.8 times the fitted size. Border and shadow values are
     * also scaled by it in label mode.
     */
    private float scaledTextSize;
    private String text;
    private float lineSpacingMultiplier;
    private float lineSpacingExtra;
    private int fontStyle;
    private boolean underline;
    private boolean allCaps;
    private Layout.Alignment alignment;
    private ListTextArt textArt;
    private float letterSpacing;
    /**
     * updateLayout sets offsetX and offsetY to half the change in size, the amount that keeps the
     * new bitmap centred on the old one.
     */
    private float offsetX;
    private float offsetY;
    private boolean fillEnabled;
    private int fillAlpha;
    private ColorItem fillColorItem;
    private Bitmap fillBitmap;
    /**
     * Text alpha. drawFillText applies it after it picks the colour or shader, so it also tints
     * textures and gradients.
     */
    private int alpha;
    private Bitmap textureBitmap;
    private ColorItem gradientItem;
    private boolean borderEnabled;
    private Bitmap borderBitmap;
    private int borderWidth;
    private ColorItem borderColorItem;
    private boolean shadowEnabled;
    private Bitmap shadowBitmap;
    private ColorItem shadowColorItem;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    private boolean blurEnabled;
    private int blurRadius;
    private int blurColor;
    private boolean labelEnabled;
    private LabelItem labelItem;
    private int labelAlpha;
    private String fontPath;
    private boolean fontFromAsset;
    private final TextPaint paint;
    private StaticLayout layout;
    private final Context context;
    private Drawable drawable;
    private Matrix textMatrix;
    private int textSize;

    public TextSticker(Context context, int maxWidth, String text) {
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.fontStyle = 0;
        this.underline = false;
        this.allCaps = false;
        this.letterSpacing = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.fillEnabled = false;
        this.fillAlpha = 255;
        this.fillColorItem = null;
        this.fillBitmap = null;
        this.alpha = 255;
        this.textureBitmap = null;
        this.gradientItem = null;
        this.borderEnabled = false;
        this.borderBitmap = null;
        this.borderWidth = DEFAULT_BORDER_WIDTH;
        this.borderColorItem = null;
        this.shadowEnabled = false;
        this.shadowBitmap = null;
        this.shadowColorItem = null;
        this.shadowRadius = 5;
        this.shadowDx = 5;
        this.shadowDy = 5;
        this.blurEnabled = false;
        this.blurRadius = 30;
        this.blurColor = 0;
        this.labelEnabled = false;
        this.labelItem = null;
        this.labelAlpha = 255;
        this.fontPath = "";
        this.fontFromAsset = true;
        this.scaledTextSize = DEFAULT_LAYOUT_SIZE;
        this.canvasBitmap = null;
        this.context = context;
        this.text = text;
        // 10 pixels are reserved out of the given maximum width, so the 2x cap in updateLayout
        // works from maxWidth - 10.
        this.maxWidth = maxWidth - 10;
        // dpToPx scales by scaledDensity, so both sizes also follow the user's font-scale setting.
        this.minTextSize = dpToPx(6.0f);
        this.textSizePx = dpToPx(DEFAULT_TEXT_SIZE);
        // A 400x400 placeholder, so getWidth2 and getHeight2 have a value before the first layout.
        this.canvasBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        this.drawable = new BitmapDrawable(context.getResources(), this.canvasBitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        this.drawBounds = new Rect(0, 0, getWidth2(), getHeight2());
        this.contentBounds = new Rect(0, 0, getWidth2(), getHeight2());
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.paint.setTextSize(this.textSizePx);
    }

    /**
     * A null typeface from the loader leaves the paint's current typeface in place.
     */
    private void applyTypeface(TextPaint textPaint) {
        Typeface typeface = AdLogger.loadTypeface(this.context, this.fontFromAsset, this.fontPath, this.fontStyle);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    /**
     * Null becomes "", so the length and isEmpty checks in the callers never see null. Callers
     * here always pass this.text, so with allCaps the field is upper-cased using the default
     * locale.
     */
    private String transformText(String str) {
        if (str == null) {
            return "";
        }
        return this.allCaps ? this.text.toUpperCase() : str;
    }

    /**
     * Paints one frame. Without a label, the blank drawable goes down first, then the optional
     * fill rectangle, then the rendered text stretched over the sticker bounds. With a label, the
     * frame bitmap goes down at the origin and the text at the label's left and top. Example
     * without a label: a 600x200 layout renders at 690x290 (45 of padding per side). updateLayout
     * sized the sticker to 345x145, so the text lands at half scale.
     */
    private void drawContent(Canvas canvas, Matrix matrix) {
        Bitmap renderedBitmap;
        StringBuilder logBuilder = FileUtils.newBuilder("Text = ");
        logBuilder.append(getText());
        Log.d("TextSticker", logBuilder.toString());
        // Flags 7 are anti-alias, bitmap filtering and dither, forced on every draw made through
        // this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 7));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (!this.labelEnabled || this.labelItem == null) {
            Drawable drawable = this.drawable;
            if (drawable != null) {
                drawable.setBounds(this.drawBounds);
                this.drawable.draw(canvas);
            }
            if (!this.labelEnabled && this.fillEnabled) {
                drawFill(canvas);
            }
            // A new bitmap is made on every frame and recycled straight after it is drawn, so no
            // rendered text is cached between draws.
            renderedBitmap = renderBitmap(false);
            if (renderedBitmap != null) {
                canvas.drawBitmap(renderedBitmap, null, new RectF(0.0f, 0.0f, getWidth2(), getHeight2()), paint);
            }
            recycleBitmap(renderedBitmap);
        } else {
            if (this.labelItem.getBitmap() != null) {
                paint.setAlpha(this.labelAlpha);
                canvas.drawBitmap(this.labelItem.getBitmap(), 0.0f, 0.0f, paint);
            }
            renderedBitmap = renderBitmap(true);
            if (renderedBitmap != null) {
                canvas.drawBitmap(renderedBitmap, this.labelItem.getLeft(), this.labelItem.getTop(), paint);
                recycleBitmap(renderedBitmap);
            }
        }
        // Pops the save made by draw(...) before this call. Callers must have saved exactly once.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        canvas.restore();
    }

    /**
     * Does nothing for null or already recycled bitmaps. Fields still point at recycled bitmaps
     * afterwards, so each draw pass checks isRecycled before it uses one as a shader.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    /**
     * Fits the text into the label's text area. The layout width is the area width minus 90, and
     * the text size starts at textSizePx and drops by 2 px until the laid-out height fits or
     * minTextSize is reached. Example: area 400x120, start 120 px, floor 18 px. If 120 px measures
     * 150 high, sizes 118, 116 and so on are tried. Say 104 fits: the paint then gets 83.2 px and
     * a 310-wide layout. Any exception is printed and leaves whatever state was reached.
     */
    private void rebuildLabelLayout() {
        String displayText;
        float f;
        try {
            int textWidth = (int) (this.labelItem.getTextWidth() - 90.0f);
            int textHeight = this.labelItem.getTextHeight();
            Bitmap oldBitmap = this.canvasBitmap;
            // The canvas bitmap is resized to the text area before the early return below. An
            // empty text therefore still changes the sticker size but keeps the previous layout;
            // a zero-sized area fails here and keeps the old bitmap, which is recycled only once
            // the new one exists.
            this.canvasBitmap = Bitmap.createBitmap(this.labelItem.getTextWidth(), this.labelItem.getTextHeight(), Bitmap.Config.ARGB_8888);
            recycleBitmap(oldBitmap);
            this.drawable = new BitmapDrawable(this.context.getResources(), this.canvasBitmap);
            this.drawBounds.set(0, 0, getWidth2(), getHeight2());
            this.contentBounds.set(0, 0, getWidth2(), getHeight2());
            displayText = transformText(this.text);
            // f is given textSizePx inside this condition. An area 90 wide or narrower gives a
            // non-positive layout width and stops here.
            if (displayText.length() <= 0 || textHeight <= 0 || textWidth <= 0 || (f = this.textSizePx) <= 0.0f) {
                return;
            }
            // Shrink the text size step by step until it fits the label's text area
            int measuredHeight = measureTextHeight(displayText, textWidth, f, this.alignment);
            while (measuredHeight > textHeight) {
                float f2 = this.minTextSize;
                if (f <= f2) {
                    break;
                }
                // Clamping to the floor makes the floor size the last one tried. If it still
                // overflows, the layout is kept as it is.
                f = Math.max(f - 2.0f, f2);
                measuredHeight = measureTextHeight(displayText, textWidth, f, this.alignment);
            }
            this.scaledTextSize = f * 0.8f;
            // measureTextHeight left the paint at the last trial size, so the final size has to be
            // set again before building the layout.
            this.paint.setTextSize(this.scaledTextSize);
            this.layout = new StaticLayout(transformText(this.text), this.paint, textWidth, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
            // With a frame bitmap, the sticker is resized to the frame, so the frame and the text
            // area placed on it define its size.
            if (this.labelItem.getBitmap() != null) {
                recycleBitmap(this.canvasBitmap);
                this.canvasBitmap = Bitmap.createBitmap(this.labelItem.getBitmap().getWidth(), this.labelItem.getBitmap().getHeight(), Bitmap.Config.ARGB_8888);
                this.drawable = new BitmapDrawable(this.context.getResources(), this.canvasBitmap);
                Rect rect = this.drawBounds;
                int width = this.labelItem.getBitmap().getWidth();
                int height = this.labelItem.getBitmap().getHeight();
                rect.set(0, 0, width, height);
                Rect rect2 = this.contentBounds;
                int width2 = this.labelItem.getBitmap().getWidth();
                int height2 = this.labelItem.getBitmap().getHeight();
                rect2.set(0, 0, width2, height2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float dpToPx(float f) {
        return f * this.context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A tiled fill bitmap wins over the colour item. A recycled bitmap falls through to the colour
     * item. With neither, the fresh Paint keeps its default opaque black, drawn at fillAlpha. The
     * zero corner radii make this a plain rectangle over the whole sticker.
     */
    private void drawFill(Canvas canvas) {
        Shader shader = null;
        if (this.fillEnabled) {
            Bitmap bitmap = this.fillBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            } else {
                ColorItem colorItem = this.fillColorItem;
                if (colorItem != null) {
                    shader = DefaultsHolder.createGradient(colorItem.getType(), getWidth2(), getHeight2(), this.fillColorItem.getColors());
                }
            }
            Paint paint = new Paint();
            paint.setShader(shader);
            paint.setAlpha(this.fillAlpha);
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, getWidth2(), getHeight2()), 0.0f, 0.0f, paint);
        }
    }

    /**
     * OUTER blur paints only the glow outside the glyphs. It uses no shader, because renderBitmap
     * cleared it before this first pass. The mask filter is removed afterwards so later passes
     * draw sharp.
     */
    private void drawBlur(Canvas canvas) {
        try {
            this.paint.setColor(this.blurColor);
            this.paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.OUTER));
            this.layout.draw(canvas);
            this.paint.setMaskFilter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strokes the glyph outlines. z is true in label mode, where the width scales with the label
     * text size relative to 45 dp. Example: width 3, scaledTextSize 67.5 px, 45 dp = 135 px, so 3
     * * 0.5 = 1.5, truncated to 1. A pattern bitmap wins over a gradient sized i x i2. With
     * neither, the stroke uses the paint's current colour.
     */
    private void drawBorder(Canvas canvas, boolean z, int i, int i2) {
        try {
            int i3 = this.borderWidth;
            if (z) {
                i3 = (int) ((i3 * this.scaledTextSize) / dpToPx(DEFAULT_LAYOUT_SIZE));
            }
            this.paint.setShader(null);
            // The shared paint is left in STROKE style, so drawFillText must set FILL again.
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(i3);
            if (this.borderBitmap != null && !this.borderBitmap.isRecycled()) {
                this.paint.setShader(new BitmapShader(this.borderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else if (this.borderColorItem != null) {
                this.paint.setShader(DefaultsHolder.createGradient(this.borderColorItem.getType(), i, i2, this.borderColorItem.getColors()));
            }
            this.layout.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the glyph fills last, on top of blur, shadow and border. A texture wins over a
     * gradient. Without a label the gradient spans the render bitmap minus its 90 px padding,
     * which is the layout area behind the 45 px translation. With a label it spans the full render
     * bitmap.
     */
    private void drawFillText(Canvas canvas, int i, int i2) {
        try {
            this.paint.setShader(null);
            this.paint.setStyle(Paint.Style.FILL);
            if (this.textureBitmap != null && !this.textureBitmap.isRecycled()) {
                this.paint.setShader(new BitmapShader(this.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else if (this.gradientItem != null) {
                Paint paint = this.paint;
                LinearGradient linearGradient = this.labelEnabled ? DefaultsHolder.createGradient(this.gradientItem.getType(), i, i2, this.gradientItem.getColors()) : DefaultsHolder.createGradient(this.gradientItem.getType(), (int) (i - 90.0f), (int) (i2 - 90.0f), this.gradientItem.getColors());
                paint.setShader(linearGradient);
            } else {
                // Opaque white is the text color when there is no texture or gradient.
                this.paint.setColor(Color.WHITE);
            }
            this.paint.setAlpha(this.alpha);
            this.layout.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the text with an opaque black shadow layer. Radius and offsets are pixels and are
     * scaled like the border width in label mode. The glyph paint is a pattern bitmap, else a
     * gradient, else whatever colour the shared paint currently holds. The shadow layer is cleared
     * after drawing so later passes have none.
     */
    private void drawShadow(Canvas canvas, boolean z, int i, int i2) {
        try {
            int i3 = this.shadowRadius;
            int i4 = this.shadowDx;
            int i5 = this.shadowDy;
            if (z) {
                i4 = (int) ((i4 * this.scaledTextSize) / dpToPx(DEFAULT_LAYOUT_SIZE));
                i5 = (int) ((i5 * this.scaledTextSize) / dpToPx(DEFAULT_LAYOUT_SIZE));
                i3 = (int) ((i3 * this.scaledTextSize) / dpToPx(DEFAULT_LAYOUT_SIZE));
            }
            this.paint.setStyle(Paint.Style.FILL);
            Paint paint = this.paint;
            LinearGradient linearGradient = null;
            paint.setShader(null);
            Shader shader;
            if (this.shadowBitmap != null && !this.shadowBitmap.isRecycled()) {
                shader = new BitmapShader(this.shadowBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            } else {
                shader = this.shadowColorItem != null ? DefaultsHolder.createGradient(this.shadowColorItem.getType(), i, i2, this.shadowColorItem.getColors()) : linearGradient;
            }
            this.paint.setShader(shader);
            this.paint.setShadowLayer(i3, i4, i5, -16777216);
            this.layout.draw(canvas);
            this.paint.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getWidth2() {
        return this.drawable.getIntrinsicWidth();
    }

    /**
     * Drops the drawable and recycles every bitmap the sticker owns, the label frame included.
     * draw checks released afterwards and paints nothing.
     */
    @Override
    public void release() {
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }
        recycleBitmap(this.canvasBitmap);
        recycleBitmap(this.fillBitmap);
        recycleBitmap(this.textureBitmap);
        recycleBitmap(this.borderBitmap);
        recycleBitmap(this.shadowBitmap);
        if (this.labelItem != null) {
            recycleBitmap(this.labelItem.getBitmap());
        }
    }

    /**
     * Saves and applies the sticker's own transform. drawContent ends by restoring that save.
     */
    @Override // com.alnerio.ex.textsticker.StickerBase
    public void draw(Canvas canvas) {
        if (this.released) {
            return;
        }
        Matrix transform = getTransform();
        canvas.save();
        canvas.concat(transform);
        drawContent(canvas, transform);
    }

    /**
     * The same as draw(Canvas), but with the caller's matrix in place of getTransform.
     */
    @Override // com.alnerio.ex.textsticker.StickerBase
    public void draw(Canvas canvas, Matrix matrix) {
        if (this.released) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas, matrix);
    }

    @Override
    public int getHeight2() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void applyMatrix(Matrix matrix, float f) {
        this.textMatrix = new Matrix();
        this.textMatrix.set(matrix);
        this.textMatrix.postScale(f, f);
    }

    /**
     * Changes only the paint and the stored value and triggers no relayout. updateLayout later
     * sets the paint size again: 45 dp without a label, or the fitted size with one.
     */
    public TextSticker setTextSize(int i) {
        this.paint.setTextSize(i);
        this.textSize = i;
        return this;
    }

    /**
     * The style is passed with the font path to the typeface loader, and the text is laid out
     * again with the result.
     */
    public void setFontStyle(int i) {
        this.fontStyle = i;
        applyTypeface(this.paint);
        updateLayout();
    }

    public int getOpacity() {
        return getAlpha();
    }

    /**
     * Resets only style, underline and caps. Alignment, spacing and colours are kept.
     */
    public void reset() {
        this.fontStyle = 0;
        this.underline = false;
        this.allCaps = false;
        this.paint.setUnderlineText(false);
        applyTypeface(this.paint);
        updateLayout();
    }

    public TextSticker setUnderline(boolean z) {
        this.underline = z;
        this.paint.setUnderlineText(z);
        updateLayout();
        return this;
    }

    /**
     * Null is ignored. No relayout follows, and the next applyTypeface call replaces this
     * typeface.
     */
    public TextSticker setTypeface(Typeface typeface) {
        if (typeface == null) {
            return this;
        }
        this.paint.setTypeface(typeface);
        return this;
    }

    /**
     * Builds a throwaway layout with font padding and returns its height. As a side effect it
     * leaves the shared paint at size f.
     */
    public int measureTextHeight(CharSequence charSequence, int i, float f, Layout.Alignment alignment) {
        this.paint.setTextSize(f);
        return new StaticLayout(charSequence, this.paint, i, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
    }

    /**
     * Empty text, after null and caps handling, returns at once and keeps the previous layout and
     * size. Label mode fits the text to the label instead. Otherwise the text's single-line bounds
     * at 45 dp are clamped to [100, 2 * maxWidth] and the layout is 100 wider. Example: maxWidth
     * 490 and a 1200 px run give 980, so the layout is 1080 wide and the sticker (1080 + 90) / 2 =
     * 585 wide. A 60 px run becomes 100, giving a 200-wide layout and a 145-wide sticker.
     */
    public TextSticker updateLayout() {
        TextPaint textPaint = this.paint;
        if (textPaint == null || TextUtils.isEmpty(transformText(this.text))) {
            return this;
        }
        if (this.labelEnabled && this.labelItem != null) {
            rebuildLabelLayout();
            return this;
        }
        int width2 = getWidth2();
        int height2 = getHeight2();
        Rect rect = new Rect();
        this.paint.setTextSize(dpToPx(DEFAULT_LAYOUT_SIZE));
        this.paint.getTextBounds(transformText(this.text), 0, transformText(this.text).length(), rect);
        int textWidth = rect.width();
        float widthLimit = this.maxWidth * 2.0f;
        if (textWidth >= widthLimit) {
            textWidth = (int) widthLimit;
        }
        // This lower bound is applied after the cap, so it wins when 2 * maxWidth is below 100.
        if (textWidth < 100) {
            textWidth = 100;
        }
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        StaticLayout staticLayout = new StaticLayout(transformText(this.text), this.paint, textWidth + 100, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        this.layout = staticLayout;
        // The sticker bitmap is half the size of the padded layout
        int bitmapWidth = (int) ((staticLayout.getWidth() + 90.0f) / 2.0f);
        int bitmapHeight = (int) ((this.layout.getHeight() + 90.0f) / 2.0f);
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            recycleBitmap(this.canvasBitmap);
            this.canvasBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            this.drawable = new BitmapDrawable(this.context.getResources(), this.canvasBitmap);
            this.drawBounds.set(0, 0, bitmapWidth, bitmapHeight);
            this.contentBounds.set(0, 0, bitmapWidth, bitmapHeight);
            // Example: an old 400x400 sticker becoming 145x100 gives offsetX 127.5 and offsetY
            // 150.
            this.offsetX = (width2 - bitmapWidth) * 0.5f;
            this.offsetY = (height2 - bitmapHeight) * 0.5f;
        }
        return this;
    }

    /**
     * Null is ignored. The fill bitmap is recycled but still referenced, and drawFill then skips
     * it because it is recycled and uses this colour item.
     */
    public void setFillColorItem(ColorItem colorItem, int i) {
        if (colorItem != null) {
            recycleBitmap(this.fillBitmap);
            this.fillColorItem = colorItem;
            this.fillEnabled = true;
        }
    }

    /**
     * Takes ownership of the bitmap. It is recycled when replaced, cleared or released. The colour
     * item is dropped so the bitmap is the one used.
     */
    public void setFillBitmap(Bitmap bitmap, int i) {
        recycleBitmap(this.fillBitmap);
        this.fillBitmap = bitmap;
        this.fillColorItem = null;
        this.fillEnabled = true;
    }

    /**
     * A null rectangle makes the content bounds match the new drawable's full size.
     */
    public TextSticker setDrawableWithBounds(Drawable drawable, Rect rect) {
        this.drawable = drawable;
        this.drawBounds.set(0, 0, getWidth2(), getHeight2());
        if (rect == null) {
            this.contentBounds.set(0, 0, getWidth2(), getHeight2());
        } else {
            this.contentBounds.set(rect.left, rect.top, rect.right, rect.bottom);
        }
        return this;
    }

    /**
     * The first argument is the extra spacing in pixels and the second the multiplier, the reverse
     * of the field order.
     */
    public void setLineSpacing(float f, float f2) {
        this.lineSpacingMultiplier = f2;
        this.lineSpacingExtra = f;
        updateLayout();
    }

    /**
     * Sets only the label-mode starting size, read back from the paint. No relayout follows.
     */
    public TextSticker setTextSizeDp(float f) {
        this.paint.setTextSize(dpToPx(f));
        this.textSizePx = this.paint.getTextSize();
        return this;
    }

    public void clearFill() {
        this.fillEnabled = false;
        recycleBitmap(this.fillBitmap);
        this.fillAlpha = 255;
        this.fillColorItem = null;
    }

    public TextSticker setMinTextSize(float f) {
        this.minTextSize = dpToPx(f);
        return this;
    }

    /**
     * Blur is switched off along with the label.
     */
    public void clearLabel() {
        if (this.labelItem != null) {
            recycleBitmap(this.labelItem.getBitmap());
        }
        this.labelItem = null;
        this.labelEnabled = false;
        this.blurEnabled = false;
    }

    public TextSticker setText(String str) {
        this.text = str;
        updateLayout();
        return this;
    }

    /**
     * Gradient and texture are kept. setFontPath resets the font to the empty path and lays the
     * text out again.
     */
    public void clearAll() {
        this.textArt = null;
        clearLabel();
        clearBorder();
        clearShadow();
        clearFill();
        setFontPath("", true);
    }

    public TextSticker setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        updateLayout();
        return this;
    }

    public void clearBorder() {
        recycleBitmap(this.borderBitmap);
        this.borderColorItem = null;
        this.borderEnabled = false;
    }

    public TextSticker setAllCaps(boolean z) {
        this.allCaps = z;
        updateLayout();
        return this;
    }

    public void clearShadow() {
        recycleBitmap(this.shadowBitmap);
        this.shadowColorItem = null;
        this.shadowEnabled = false;
    }

    /**
     * Replaces the whole style from a preset: it resets text settings, then applies font,
     * gradient, texture, label, border, shadow and blur. Setters run in an order where a pattern
     * bitmap wins over a gradient in each layer, because setGradient recycles the texture and
     * setTextureBitmap clears the gradient, and the same holds for the border and shadow setters.
     * updateLayout is never called here, so the new font and label affect the layout only after
     * the next call to it.
     */
    public void applyTextArt(ListTextArt listTextArt) {
        ColorItem textColorItem;
        if (listTextArt != null) {
            this.textArt = listTextArt;
            clearFill();
            setTextAlpha(listTextArt.text_alpha);
            this.alignment = Layout.Alignment.ALIGN_CENTER;
            this.underline = false;
            this.allCaps = false;
            this.paint.setUnderlineText(this.underline);
            this.lineSpacingMultiplier = 1.0f;
            this.lineSpacingExtra = 0.0f;
            this.letterSpacing = 0.0f;
            this.paint.setLetterSpacing(this.letterSpacing);
            this.fontStyle = 0;
            if (TextUtils.isEmpty(listTextArt.font_path)) {
                this.fontPath = "";
            } else {
                this.fontPath = listTextArt.font_path;
                this.fontFromAsset = true;
            }
            applyTypeface(this.paint);
            this.gradientItem = null;
            List<String> list = listTextArt.text_gradient;
            if (list != null && (textColorItem = DefaultsHolder.createColorItem(listTextArt.text_gradient_type, list)) != null) {
                // The colour argument of setGradient is not read by the method.
                setGradient(textColorItem, -1);
            }
            if (!TextUtils.isEmpty(listTextArt.text_pattern)) {
                Bitmap textPatternBitmap = AdLogger.loadBitmap(this.context, listTextArt.text_pattern);
                if (textPatternBitmap != null) {
                    setTextureBitmap(textPatternBitmap);
                }
            } else {
                recycleBitmap(this.textureBitmap);
                this.textureBitmap = null;
            }
            if (!listTextArt.is_label) {
                clearLabel();
            } else if (!TextUtils.isEmpty(listTextArt.label_frame)) {
                Bitmap labelFrameBitmap = AdLogger.loadBitmap(this.context, this.textArt.label_frame);
                if (labelFrameBitmap != null) {
                    setLabel(new LabelItem(labelFrameBitmap, listTextArt.label_left, listTextArt.label_top, listTextArt.label_text_width, listTextArt.label_text_height, listTextArt.label_alpha));
                }
                // The label alpha is set even when the frame bitmap failed to load.
                setLabelAlpha(listTextArt.label_alpha);
            } else {
                clearLabel();
            }
            clearFill();
            if (listTextArt.is_border) {
                List<String> list2 = listTextArt.border_gradient;
                if (list2 != null) {
                    ColorItem borderItem = DefaultsHolder.createColorItem(listTextArt.border_gradient_type, list2);
                    if (borderItem != null) {
                        setBorderColorItem(borderItem, -1);
                    }
                }
                if (!TextUtils.isEmpty(listTextArt.border_pattern)) {
                    Bitmap borderPatternBitmap = AdLogger.loadBitmap(this.context, listTextArt.border_pattern);
                    if (borderPatternBitmap != null) {
                        setBorderBitmap(borderPatternBitmap);
                    }
                } else {
                    // With no border pattern, the border bitmap is dropped and any gradient set
                    // just above stays in effect.
                    recycleBitmap(this.borderBitmap);
                    this.borderBitmap = null;
                }
                setBorderWidth(listTextArt.border_width);
            } else {
                clearBorder();
            }
            if (listTextArt.is_shadow) {
                List<String> list3 = listTextArt.shadow_gradient;
                if (list3 != null) {
                    ColorItem shadowItem = DefaultsHolder.createColorItem(listTextArt.shadow_gradient_type, list3);
                    if (shadowItem != null) {
                        setShadowColorItem(shadowItem, -1);
                    }
                }
                if (!TextUtils.isEmpty(listTextArt.shadow_pattern)) {
                    Bitmap shadowPatternBitmap = AdLogger.loadBitmap(this.context, listTextArt.shadow_pattern);
                    if (shadowPatternBitmap != null) {
                        setShadowBitmap(shadowPatternBitmap);
                    }
                } else {
                    recycleBitmap(this.shadowBitmap);
                    this.shadowBitmap = null;
                }
                setShadowDx(listTextArt.shadow_x);
                setShadowDy(listTextArt.shadow_y);
                setShadowRadius(listTextArt.shadow_radius);
            } else {
                clearShadow();
            }
            this.blurEnabled = listTextArt.is_blur_mask_filter;
            // Color.parseColor throws IllegalArgumentException for an unparsable string. Nothing
            // catches it here. With no colour given, -1 is opaque white.
            if (!TextUtils.isEmpty(listTextArt.blur_mask_filter_color)) {
                this.blurColor = Color.parseColor(listTextArt.blur_mask_filter_color);
            } else {
                this.blurColor = -1;
            }
            this.blurRadius = listTextArt.blur_mask_filter_radius;
        }
    }

    /**
     * Returns a new bitmap that the caller must recycle, or null before any layout exists. Without
     * a label the layout is padded by 45 on every side. With a label it is padded by 10 on the
     * left and right only, then centred in a bitmap the size of the label's text area. z selects
     * the label-mode scaling of the border and shadow.
     */
    public Bitmap renderBitmap(boolean z) {
        if (this.paint != null && this.layout != null) {
            int bitmapWidth = (int) (this.layout.getWidth() + 90.0f);
            int bitmapHeight = (int) (this.layout.getHeight() + 90.0f);
            if (this.labelEnabled && this.labelItem != null) {
                bitmapWidth = this.layout.getWidth() + 20;
                bitmapHeight = this.layout.getHeight();
            }
            Bitmap textBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            canvas.save();
            if (!this.labelEnabled) {
                canvas.translate(45.0f, 45.0f);
            } else {
                canvas.translate(TEXT_PADDING, 0.0f);
            }
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 7));
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setFilterBitmap(true);
            this.paint.setShader(null);
            // Applying alpha at the start matters because the blur pass draws without calling
            // setAlpha itself.
            this.paint.setAlpha(this.alpha);
            // A blur radius of 0 or 1 skips the blur pass even when blur is enabled.
            if (this.blurEnabled && this.blurRadius > 1) {
                drawBlur(canvas);
            }
            if (this.shadowEnabled) {
                drawShadow(canvas, z, bitmapWidth, bitmapHeight);
            }
            if (this.borderEnabled && this.borderWidth > 0) {
                drawBorder(canvas, z, bitmapWidth, bitmapHeight);
            }
            drawFillText(canvas, bitmapWidth, bitmapHeight);
            if (!this.labelEnabled) {
                return textBitmap;
            }
            if (textBitmap != null) {
                // Center the rendered text inside the label's text area
                int textWidth = this.labelItem.getTextWidth();
                int textHeight = this.labelItem.getTextHeight();
                // Negative offsets are clamped to 0, so text larger than the area is clipped on
                // the right and bottom. Example: area 400x120 with a 330x150 text bitmap gives
                // left 35 and top -15, which becomes 0, and the bottom 30 px are cut off.
                float top = (textHeight - textBitmap.getHeight()) / 2.0f;
                float left = (textWidth - textBitmap.getWidth()) / 2.0f;
                if (top < 0.0f) {
                    top = 0.0f;
                }
                if (left < 0.0f) {
                    left = 0.0f;
                }
                Bitmap labelBitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(labelBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                canvas2.drawBitmap(textBitmap, left, top, paint);
                textBitmap.recycle();
                return labelBitmap;
            }
        }
        return null;
    }

    /**
     * The pattern bitmap is recycled but still referenced, and drawBorder then skips it because it
     * is recycled and uses this colour item.
     */
    public void setBorderColorItem(ColorItem colorItem, int i) {
        this.borderColorItem = colorItem;
        this.borderEnabled = true;
        recycleBitmap(this.borderBitmap);
    }

    public void setBorderBitmap(Bitmap bitmap) {
        recycleBitmap(this.borderBitmap);
        this.borderBitmap = bitmap;
        this.borderColorItem = null;
        this.borderEnabled = true;
    }

    /**
     * Null is ignored. The texture is recycled, so drawFillText falls through to this gradient.
     */
    public void setGradient(ColorItem colorItem, int i) {
        if (colorItem != null) {
            recycleBitmap(this.textureBitmap);
            this.gradientItem = colorItem;
        }
    }

    /**
     * The flag is passed with the path to AdLogger.loadTypeface as fontFromAsset. The text is then
     * laid out again.
     */
    public void setFontPath(String str, boolean z) {
        this.fontPath = str;
        this.fontFromAsset = z;
        applyTypeface(this.paint);
        updateLayout();
    }

    /**
     * Null is ignored. The previous frame bitmap is recycled. No relayout follows, so the label
     * size takes effect on the next updateLayout.
     */
    public void setLabel(LabelItem labelItem) {
        if (labelItem != null) {
            if (this.labelItem != null) {
                recycleBitmap(this.labelItem.getBitmap());
            }
            this.labelItem = labelItem;
            this.labelEnabled = true;
        }
    }

    /**
     * Letter spacing is in ems, as Paint.setLetterSpacing defines it.
     */
    public void setLetterSpacing(float f) {
        this.letterSpacing = f;
        this.paint.setLetterSpacing(f);
        updateLayout();
    }

    public void setTextureBitmap(Bitmap bitmap) {
        recycleBitmap(this.textureBitmap);
        this.textureBitmap = bitmap;
        this.gradientItem = null;
    }

    public void setShadowColorItem(ColorItem colorItem, int i) {
        this.shadowColorItem = colorItem;
        this.shadowEnabled = true;
        recycleBitmap(this.shadowBitmap);
    }

    /**
     * Takes ownership of the bitmap and clears the colour item, so the pattern wins in drawShadow.
     */
    public void setShadowBitmap(Bitmap bitmap) {
        recycleBitmap(this.shadowBitmap);
        this.shadowBitmap = bitmap;
        this.shadowEnabled = true;
        this.shadowColorItem = null;
    }

    @Override
    public TextSticker setAlpha(int i) {
        this.alpha = i;
        this.paint.setAlpha(i);
        return this;
    }

    /**
     * The sticker resizes to the new drawable, and both bounds follow it.
     */
    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawBounds.set(0, 0, getWidth2(), getHeight2());
        this.contentBounds.set(0, 0, getWidth2(), getHeight2());
        return this;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public String getText() {
        return this.text;
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    public ListTextArt getTextArt() {
        return this.textArt;
    }

    public int getBlurColor() {
        return this.blurColor;
    }

    public int getBlurRadius() {
        return this.blurRadius;
    }

    public ColorItem getBorderColorItem() {
        return this.borderColorItem;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public ColorItem getGradientItem() {
        return this.gradientItem;
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    public TextPaint getPaint() {
        return this.paint;
    }

    public ColorItem getShadowColorItem() {
        return this.shadowColorItem;
    }

    public int getShadowRadius() {
        return this.shadowRadius;
    }

    public int getShadowDx() {
        return this.shadowDx;
    }

    public int getShadowDy() {
        return this.shadowDy;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public void setFillAlpha(int i) {
        this.fillAlpha = i;
    }

    public void setLabelAlpha(int i) {
        this.labelAlpha = i;
    }

    public void setTextAlpha(int i) {
        this.alpha = i;
    }

    /**
     * Enables blur, but renderBitmap draws it only for radii above 1.
     */
    public void setBlur(int i, int i2) {
        this.blurColor = i;
        this.blurRadius = i2;
        this.blurEnabled = true;
    }

    public void setBorderWidth(int i) {
        this.borderWidth = i;
    }

    /**
     * Leaves both bounds at the old size, so drawContent draws the new drawable into the previous
     * drawBounds while getWidth2 and getHeight2 report the new size.
     */
    public TextSticker setDrawableNoBounds(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public int getFillAlpha() {
        return this.fillAlpha;
    }

    public ColorItem getFillColorItem() {
        return this.fillColorItem;
    }

    public String getFontPath() {
        return this.fontPath;
    }

    public boolean isAllCaps() {
        return this.allCaps;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    public float getLineSpacingExtra() {
        return this.lineSpacingExtra;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    /**
     * Shadow radius, dx and dy are pixels. drawShadow scales them only in label mode.
     */
    public void setShadowRadius(int i) {
        this.shadowRadius = i;
    }

    public Rect getDrawBounds() {
        return this.drawBounds;
    }

    public void setShadowDx(int i) {
        this.shadowDx = i;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setShadowDy(int i) {
        this.shadowDy = i;
    }
}
