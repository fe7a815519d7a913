/*
 * One thumb of a range seek bar. It reads its size, drawables and indicator styling from XML
 * attributes, turns them into bitmaps, and draws the thumb plus an optional value box above it.
 * The owning RangeSeekBar supplies the context, the vertical placement fields and the offset
 * factor, while this thumb keeps its progress in 0 to 1. updatePosition must run before drawing or
 * touch tests, because it sets the bounds those use. isLeft selects which drawable attributes are
 * read and which ThumbState supplies the indicator text.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;

public final class RangeSeekBarThumb {
	/**
	 * The constructor reads values by position in this array, so inserting or reordering entries
	 * shifts every index it uses.
	 */
	public static final int[] attrs = {
			R.attr.rsb_gravity,
			R.attr.rsb_indicator_arrow_size,
			R.attr.rsb_indicator_background_color,
			R.attr.rsb_indicator_drawable,
			R.attr.rsb_indicator_height,
			R.attr.rsb_indicator_margin,
			R.attr.rsb_indicator_padding_bottom,
			R.attr.rsb_indicator_padding_left,
			R.attr.rsb_indicator_padding_right,
			R.attr.rsb_indicator_padding_top,
			R.attr.rsb_indicator_radius,
			R.attr.rsb_indicator_show_mode,
			R.attr.rsb_indicator_text_color,
			R.attr.rsb_indicator_text_size,
			R.attr.rsb_indicator_width,
			R.attr.rsb_max,
			R.attr.rsb_min,
			R.attr.rsb_min_interval,
			R.attr.rsb_mode,
			R.attr.rsb_progress_color,
			R.attr.rsb_progress_default_color,
			R.attr.rsb_progress_drawable,
			R.attr.rsb_progress_drawable_default,
			R.attr.rsb_progress_height,
			R.attr.rsb_progress_radius,
			R.attr.rsb_step_auto_bonding,
			R.attr.rsb_step_color,
			R.attr.rsb_step_drawable,
			R.attr.rsb_step_height,
			R.attr.rsb_step_radius,
			R.attr.rsb_step_width,
			R.attr.rsb_steps,
			R.attr.rsb_thumb_drawable,
			R.attr.rsb_thumb_height,
			R.attr.rsb_thumb_inactivated_drawable,
			R.attr.rsb_thumb_inactivated_right_drawable,
			R.attr.rsb_thumb_right_drawable,
			R.attr.rsb_thumb_scale_ratio,
			R.attr.rsb_thumb_width,
			R.attr.rsb_tick_mark_gravity,
			R.attr.rsb_tick_mark_in_range_text_color,
			R.attr.rsb_tick_mark_layout_gravity,
			R.attr.rsb_tick_mark_mode,
			R.attr.rsb_tick_mark_number,
			R.attr.rsb_tick_mark_text_array,
			R.attr.rsb_tick_mark_text_color,
			R.attr.rsb_tick_mark_text_margin,
			R.attr.rsb_tick_mark_text_size};

	public final RangeSeekBar seekBar;
	public final boolean isLeft;

	public int thumbWidth;
	public int thumbHeight;
	public int scaledWidth;
	public int scaledHeight;
	/**
	 * -1 means no explicit height, and initDimensions then derives it from the text height.
	 */
	public int indicatorHeight;
	public int indicatorTextSize;
	public int indicatorMargin;
	public int paddingTop;
	public int paddingBottom;
	public int arrowSize;

	public int thumbDrawableRes;
	public int thumbInactivatedRes;
	public int indicatorDrawableRes;

	/**
	 * Fraction in 0 to 1, clamped by setProgress; draw and isTouchInside shift the thumb by
	 * progress times seekBar.d0.
	 */
	public float progress;
	public float animatedProgress = 0f;
	public boolean activated = false;
	public boolean visible = true;
	public boolean showIndicator;
	/**
	 * 0 shows the indicator while dragging, 1 hides it, and 2 and 3 always show it; see
	 * updateIndicatorVisibility.
	 */
	public int showMode;

	public Bitmap thumbBitmap;
	public Bitmap inactivatedBitmap;
	public Bitmap indicatorBitmap;

	public ValueAnimator animator;
	public int left;
	public int right;
	public int top;
	public int bottom;
	public float thumbScaleRatio;
	public int indicatorTextColor;
	public int indicatorBackgroundColor;
	public int indicatorPaddingLeft;
	public int indicatorPaddingRight;
	public float indicatorRadius;
	public final Path arrowPath;
	public final Rect textBounds;
	public final Rect indicatorRect;
	public final Paint paint;

	public RangeSeekBarThumb(RangeSeekBar seekBar, AttributeSet attrs, boolean isLeft) {
		arrowPath = new Path();
		textBounds = new Rect();
		indicatorRect = new Rect();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.seekBar = seekBar;
		this.isLeft = isLeft;

		// indices below are positions in RangeSeekBarThumb.attrs
		final TypedArray a = seekBar.getContext().obtainStyledAttributes(attrs, RangeSeekBarThumb.attrs);
		// Defaults when an attribute is absent: show mode 1, indicator height -1, text size 14dp,
		// a 26dp square thumb, scale ratio 1, white text and the accent color as background.
		if (a != null) {
			showMode = a.getInt(11, 1); // rsb_indicator_show_mode
			indicatorHeight = a.getLayoutDimension(4, -1); // rsb_indicator_height
			a.getLayoutDimension(14, -1); // rsb_indicator_width

			indicatorTextSize = (int) a.getDimension(13, SeekBarUtils.dpToPx(seekBar.getContext(), 14f)); // rsb_indicator_text_size
			paddingTop = (int) a.getDimension(9, 0f); // rsb_indicator_padding_top
			paddingBottom = (int) a.getDimension(6, 0f); // rsb_indicator_padding_bottom

			indicatorMargin = (int) a.getDimension(5, 0f); // rsb_indicator_margin
			arrowSize = (int) a.getDimension(1, 0f); // rsb_indicator_arrow_size

			// rsb_thumb_drawable / rsb_thumb_right_drawable
			thumbDrawableRes = a.getResourceId(isLeft ? 32 : 36, R.drawable.rsb_default_thumb);
			// rsb_thumb_inactivated_drawable / rsb_thumb_inactivated_right_drawable
			thumbInactivatedRes = a.getResourceId(isLeft ? 34 : 35, 0);

			thumbWidth = (int) a.getDimension(38, SeekBarUtils.dpToPx(seekBar.getContext(), 26f)); // rsb_thumb_width
			thumbHeight = (int) a.getDimension(33, SeekBarUtils.dpToPx(seekBar.getContext(), 26f)); // rsb_thumb_height
			thumbScaleRatio = a.getFloat(37, 1); // rsb_thumb_scale_ratio

			indicatorDrawableRes = a.getResourceId(3, 0); // rsb_indicator_drawable
			indicatorTextColor = a.getColor(12, -1); // rsb_indicator_text_color
			indicatorBackgroundColor = a.getColor(2, SeekBarUtils.getColor(seekBar.getContext(), R.color.colorAccent)); // rsb_indicator_background_color
			indicatorPaddingLeft = (int) a.getDimension(7, 0f); // rsb_indicator_padding_left
			indicatorPaddingRight = (int) a.getDimension(8, 0f); // rsb_indicator_padding_right
			indicatorRadius = a.getDimension(10, 0f); // rsb_indicator_radius
			// recycle must follow the last read, because the TypedArray can't be used afterwards.
			a.recycle();
		}

		loadBitmaps();
		initDimensions();
	}

	public final void loadBitmaps() {
		if (indicatorDrawableRes != 0) {
			this.indicatorDrawableRes = indicatorDrawableRes;
			indicatorBitmap = BitmapFactory.decodeResource(seekBar.getContext() != null ? seekBar.getContext().getResources() : null, indicatorDrawableRes);
		}

		loadThumbBitmap(thumbDrawableRes, thumbWidth, thumbHeight);

		int inactivatedRes = thumbInactivatedRes;
		int width = thumbWidth;
		int height = thumbHeight;
		// The inactivated thumb is rendered at the normal thumb's size, and only when a resource
		// is set and resources exist; otherwise inactivatedBitmap keeps its previous value.
		if (inactivatedRes != 0 && (seekBar.getContext() != null ? seekBar.getContext().getResources() : null) != null) {
			this.thumbInactivatedRes = inactivatedRes;
			inactivatedBitmap = SeekBarUtils.drawableToBitmap(ContextCompat.getDrawable(seekBar.getContext(), inactivatedRes), width, height);
		}
	}

	public final float getScaledHeight() {
		// A 26-pixel thumb with ratio 1.5 returns 39.
		return thumbHeight * thumbScaleRatio;
	}

	public final float getScaledWidth() {
		return thumbWidth * thumbScaleRatio;
	}

	public final void initDimensions() {
		scaledWidth = thumbWidth;
		scaledHeight = thumbHeight;
		if (indicatorHeight == -1) {
			// Measures the digit "8" at the indicator text size: a 20-pixel glyph with paddings 4
			// and 6 gives a height of 30.
			Rect textBounds = SeekBarUtils.getTextBounds("8", indicatorTextSize);
			indicatorHeight = textBounds.height() + paddingTop + paddingBottom;
		}
		if (arrowSize <= 0) {
			// The default arrow is a quarter of the thumb width, so 80 pixels gives 20.
			arrowSize = thumbWidth / 4;
		}
	}

	public final void animateReset() {
		// Cancels any running animation so only one animator drives animatedProgress at a time.
		if (this.animator != null)
			this.animator.cancel();
		this.animator = ValueAnimator.ofFloat(this.animatedProgress, 0f);
		this.animator.addUpdateListener(new ThumbAnimationListener(this));
		this.animator.addListener(new IndexedAnimatorListener(4, this));
		this.animator.start();
	}

	public final void updatePosition(int scaledWidth, int y) {
		// Dimensions and bitmaps are recomputed on every call, so changed fields take effect here.
		initDimensions();
		loadBitmaps();
		// The first parameter is the thumb's center x. At x 100 with a 40-pixel thumb and ratio 1,
		// left is 80 and right 120; at y 50 with height 40, top is 30 and bottom 70.
		left = (int) (scaledWidth - getScaledWidth() / 2f);
		right = (int) (getScaledWidth() / 2f + scaledWidth);

		top = y - thumbHeight / 2;
		bottom = y + thumbHeight / 2;
	}

	public final boolean isTouchInside(float x, float y) {
		// Uses the same offset as draw so the hit box follows the drawn thumb; points on an edge
		// count as outside.
		int progressPx = (int) (seekBar.d0 * progress);
		return x > left + progressPx && x < right + progressPx
				&& y > top && y < bottom;
	}

	public final void draw(Canvas canvas) {
		if (!visible) {
			return;
		}

		canvas.save();
		int pro = (int) (seekBar.d0  * progress);
		canvas.translate(pro, 0f);
		// After both translations, x 0 is the thumb's left edge, which drawIndicator relies on.
		canvas.translate(left, 0f);

		if (this.showIndicator) {
			ThumbState[] states = this.seekBar.a();
			String text = null;
			if (TextUtils.isEmpty(null)) {
				// The left thumb shows the first ThumbState's text and the right thumb the
				// second's.
				text = this.isLeft ? states[0].indicatorText : states[1].indicatorText;
			}
			drawIndicator(canvas, text);
		}
		// The inactivated bitmap is drawn only while the thumb is not activated; otherwise, or
		// when that bitmap is missing, the normal thumb is drawn.
		if (inactivatedBitmap != null && !activated) {
			canvas.drawBitmap(inactivatedBitmap, 0, (seekBar.c0 - scaledHeight) / 2f + seekBar.G, null);
		} else if (thumbBitmap != null) {
			canvas.drawBitmap(thumbBitmap, 0, (seekBar.c0 - scaledHeight) / 2f + seekBar.G, null);
		}
		canvas.restore();
	}

	/**
	 * Draws the value box above the thumb: the indicator drawable when there is one, else a
	 * rounded box with an arrow pointing at the thumb. The canvas is already at the thumb's left.
	 */
	public final void drawIndicator(Canvas canvas, String text) {
		if (text == null) {
			return;
		}
		paint.setTextSize(indicatorTextSize);
		paint.getTextBounds(text, 0, text.length(), textBounds);
		// The box is at least the thumb width: text 30 wide with paddings 5 and 5 gives 40, wider
		// than a 26-pixel thumb.
		int width = Math.max(thumbWidth, textBounds.width() + indicatorPaddingLeft + indicatorPaddingRight);
		int height = indicatorHeight > 0 ? indicatorHeight : textBounds.height() + paddingTop + paddingBottom;
		float thumbTop = (seekBar.c0 - scaledHeight) / 2f + seekBar.G;
		// The box bottom sits above the thumb top by the margin, plus room for the arrow only when
		// no indicator bitmap is drawn.
		int bottom = (int) (thumbTop - indicatorMargin - (indicatorBitmap != null ? 0 : arrowSize));
		int centerX = (int) (getScaledWidth() / 2f);
		indicatorRect.set(centerX - width / 2, bottom - height, centerX + width / 2, bottom);
		if (indicatorBitmap != null) {
			canvas.drawBitmap(indicatorBitmap, null, indicatorRect, null);
		} else {
			paint.setColor(indicatorBackgroundColor);
			canvas.drawRoundRect(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom,
					indicatorRadius, indicatorRadius, paint);
			arrowPath.reset();
			// Downward triangle with a base of twice arrowSize along the box bottom and its tip
			// arrowSize below, centered on the thumb.
			arrowPath.moveTo(centerX - arrowSize, bottom);
			arrowPath.lineTo(centerX + arrowSize, bottom);
			arrowPath.lineTo(centerX, bottom + arrowSize);
			arrowPath.close();
			canvas.drawPath(arrowPath, paint);
		}
		paint.setColor(indicatorTextColor);
		// Subtracting textBounds.left and bottom centers the measured glyph box, not the baseline,
		// in the box.
		canvas.drawText(text, indicatorRect.centerX() - textBounds.width() / 2f - textBounds.left,
				indicatorRect.centerY() + textBounds.height() / 2f - textBounds.bottom, paint);
	}

	public final void updateIndicatorVisibility(boolean isDragging) {
		// Any other mode leaves showIndicator unchanged.
		switch (showMode) {
			case 0:
				showIndicator = isDragging;
				break;
			case 1:
				showIndicator = false;
				break;
			case 2:
			case 3:
				showIndicator = true;
				break;
		}
	}

	public final void loadThumbBitmap(int resId, int width, int height) {
		// A zero resource, missing resources or a non-positive size leaves the current thumb
		// bitmap in place.
		if (resId != 0 && (seekBar.getContext() != null ? seekBar.getContext().getResources() : null) != null
				&& width > 0 && height > 0) {
			thumbDrawableRes = resId;
			thumbBitmap = SeekBarUtils.drawableToBitmap(ContextCompat.getDrawable(seekBar.getContext(), resId), width, height);
		}
	}

	public final void setProgress(float v) {
		// Clamps to 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
		if (v < 0) {
			v = 0f;
		} else if (v > 1) {
			v = 1f;
		}
		this.progress = v;
	}

	public final float getTotalHeight() {
		// Always counts the arrow, unlike getIndicatorSpace, which leaves it out when an indicator
		// bitmap exists.
		float ret = indicatorHeight + arrowSize + indicatorMargin + getScaledHeight();
		return ret;
	}

	public final int getIndicatorSpace() {
		// Mirrors drawIndicator: it uses indicatorHeight when positive, else the height of "8"
		// plus the paddings, then adds the margin and, only without an indicator bitmap, the
		// arrow.
		return (indicatorHeight > 0 ? (indicatorBitmap != null ? (indicatorHeight + indicatorMargin) : (indicatorHeight + arrowSize + indicatorMargin))
				: (indicatorBitmap != null ? (SeekBarUtils.getTextBounds("8", indicatorTextSize).height() + paddingTop + paddingBottom + indicatorMargin)
				: SeekBarUtils.getTextBounds("8", indicatorTextSize).height() + paddingTop + paddingBottom + indicatorMargin + arrowSize));
	}
}
