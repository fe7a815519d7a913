package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CropMode;

/**
 * Small working replacement for the simplecropview library's CropImageView (not served here),
 * with the member names its callers use. It shows a bitmap, rotated by {@link #K} degrees and
 * mirrored when {@link #m0} is set, fitted into the view ({@link #l0}), and a crop frame
 * ({@link #i0}, view coordinates) the user moves or resizes by its corners: any shape in
 * {@link CropMode#FREE}, the ratio given to {@link #s(int, int)} in {@link CropMode#CUSTOM}.
 */
public class CropImageView extends View {
    /** Rotation codes as {@link #r(int)} takes them: 0, 90, 180, 270, -90, -180, -270 degrees. */
    public static final int ROTATE_0D = 1, ROTATE_90D = 2, ROTATE_180D = 3, ROTATE_270D = 4,
            ROTATE_M90D = 5, ROTATE_M180D = 6, ROTATE_M270D = 7;
    private static final int[] DEGREES = {0, 90, 180, 270, -90, -180, -270};

    /** Inset of a new frame from the image edges, in pixels. */
    public int h0;
    /** Current crop mode. */
    public CropMode y = CropMode.FREE;
    /** Draws the rule-of-thirds guide lines inside the frame. */
    public boolean f0 = true;
    /** Busy while a saved state is restored: the frame is hidden and touches are ignored. */
    public boolean o0;
    /** Rotation of the shown image in degrees, 0 to 359. */
    public float K;
    /** Mirrors the shown image horizontally. */
    public boolean m0;
    /** Centre of the shown image, view coordinates. */
    public final PointF n0 = new PointF();
    /** Bounds of the shown image, view coordinates. */
    public final RectF l0 = new RectF();
    /** Crop frame, view coordinates. */
    public RectF i0 = new RectF();

    private Bitmap bitmap;
    private int ratioX = 1, ratioY = 1;
    private final Matrix imageMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize, touchSlop, minFrameSize;
    /** 0 none, 1 move, 2..5 corners left-top, right-top, left-bottom, right-bottom. */
    private int touchTarget;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        h0 = Math.round(16 * density);
        handleSize = 8 * density;
        touchSlop = 24 * density;
        minFrameSize = 40 * density;
        overlayPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(0xFFFFFFFF);
    }

    /** Shows a new bitmap, unrotated and unmirrored, with a fresh frame. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        K = 0f;
        m0 = false;
        l();
    }

    /** The bitmap as given, without rotation or mirroring. */
    public Bitmap b() {
        return bitmap;
    }

    /** Sets the frame for the current mode again, inset by padding from the image edges. */
    public void k(int padding) {
        RectF image = l0;
        if (image.isEmpty()) {
            i0.setEmpty();
            invalidate();
            return;
        }
        float maxW = Math.max(image.width() - 2 * padding, 1f);
        float maxH = Math.max(image.height() - 2 * padding, 1f);
        float w = maxW, h = maxH;
        if (y == CropMode.CUSTOM) {
            float ratio = (float) ratioX / ratioY;
            if (maxW / maxH > ratio) {
                w = maxH * ratio;
            } else {
                h = maxW / ratio;
            }
        }
        i0 = new RectF(image.centerX() - w / 2f, image.centerY() - h / 2f,
                image.centerX() + w / 2f, image.centerY() + h / 2f);
        invalidate();
    }

    /** Keeps the frame at ratioX:ratioY from now on and sets it again. */
    public void s(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        y = CropMode.CUSTOM;
        k(h0);
    }

    /** Turns the image by the step a ROTATE_* code names and sets the frame again. */
    public void r(int code) {
        if (code < 1 || code > DEGREES.length) {
            return;
        }
        K = ((K + DEGREES[code - 1]) % 360f + 360f) % 360f;
        l();
    }

    /** Code of a rotation by name, "ROTATE_90D" or "ROTATE_M90D" as in the ROTATE_* constants. */
    public static int rotateValueOf(String name) {
        String[] names = {"ROTATE_0D", "ROTATE_90D", "ROTATE_180D", "ROTATE_270D", "ROTATE_M90D",
                "ROTATE_M180D", "ROTATE_M270D"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No rotation " + name);
    }

    /** Lays the image out again after a rotation, a mirror or a size change, with a fresh frame. */
    public void l() {
        imageMatrix.reset();
        l0.setEmpty();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && !bitmap.isRecycled() && viewW > 0 && viewH > 0) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            // Same order as the cropping code: rotate about the centre, then mirror.
            imageMatrix.setRotate(K, bw / 2f, bh / 2f);
            if (m0) {
                imageMatrix.postScale(-1f, 1f, bw / 2f, bh / 2f);
            }
            RectF turned = new RectF(0, 0, bw, bh);
            imageMatrix.mapRect(turned);
            float scale = Math.min(viewW / turned.width(), viewH / turned.height());
            imageMatrix.postTranslate(-turned.left, -turned.top);
            imageMatrix.postScale(scale, scale);
            float left = getPaddingLeft() + (viewW - turned.width() * scale) / 2f;
            float top = getPaddingTop() + (viewH - turned.height() * scale) / 2f;
            imageMatrix.postTranslate(left, top);
            l0.set(left, top, left + turned.width() * scale, top + turned.height() * scale);
        }
        n0.set(l0.centerX(), l0.centerY());
        k(h0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        l();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        if (o0 || i0.isEmpty()) {
            return;
        }
        RectF f = i0;
        canvas.drawRect(l0.left, l0.top, l0.right, f.top, overlayPaint);
        canvas.drawRect(l0.left, f.bottom, l0.right, l0.bottom, overlayPaint);
        canvas.drawRect(l0.left, f.top, f.left, f.bottom, overlayPaint);
        canvas.drawRect(f.right, f.top, l0.right, f.bottom, overlayPaint);
        canvas.drawRect(f, framePaint);
        if (f0) {
            for (int i = 1; i < 3; i++) {
                float x = f.left + f.width() * i / 3f, yy = f.top + f.height() * i / 3f;
                canvas.drawLine(x, f.top, x, f.bottom, framePaint);
                canvas.drawLine(f.left, yy, f.right, yy, framePaint);
            }
        }
        canvas.drawCircle(f.left, f.top, handleSize, handlePaint);
        canvas.drawCircle(f.right, f.top, handleSize, handlePaint);
        canvas.drawCircle(f.left, f.bottom, handleSize, handlePaint);
        canvas.drawCircle(f.right, f.bottom, handleSize, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (o0 || bitmap == null || i0.isEmpty()) {
            return false;
        }
        float x = event.getX(), yy = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTarget = hitTarget(x, yy);
                lastX = x;
                lastY = yy;
                if (touchTarget != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchTarget != 0;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == 1) {
                    moveFrame(x - lastX, yy - lastY);
                } else if (touchTarget > 1) {
                    resizeFrame(x, yy);
                }
                lastX = x;
                lastY = yy;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchTarget = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    private int hitTarget(float x, float yy) {
        RectF f = i0;
        if (near(x, yy, f.left, f.top)) return 2;
        if (near(x, yy, f.right, f.top)) return 3;
        if (near(x, yy, f.left, f.bottom)) return 4;
        if (near(x, yy, f.right, f.bottom)) return 5;
        return f.contains(x, yy) ? 1 : 0;
    }

    private boolean near(float x, float yy, float px, float py) {
        return Math.abs(x - px) <= touchSlop && Math.abs(yy - py) <= touchSlop;
    }

    private void moveFrame(float dx, float dy) {
        RectF f = i0;
        dx = Math.max(l0.left - f.left, Math.min(dx, l0.right - f.right));
        dy = Math.max(l0.top - f.top, Math.min(dy, l0.bottom - f.bottom));
        f.offset(dx, dy);
    }

    /** Moves the touched corner to (x, y); the opposite corner stays put. */
    private void resizeFrame(float x, float yy) {
        RectF f = i0;
        boolean left = touchTarget == 2 || touchTarget == 4;
        boolean top = touchTarget == 2 || touchTarget == 3;
        float anchorX = left ? f.right : f.left;
        float anchorY = top ? f.bottom : f.top;
        float limitX = left ? anchorX - l0.left : l0.right - anchorX;
        float limitY = top ? anchorY - l0.top : l0.bottom - anchorY;
        float w = Math.min(Math.max(left ? anchorX - x : x - anchorX, minFrameSize), limitX);
        float h = Math.min(Math.max(top ? anchorY - yy : yy - anchorY, minFrameSize), limitY);
        if (y == CropMode.CUSTOM) {
            float ratio = (float) ratioX / ratioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        f.left = left ? anchorX - w : anchorX;
        f.right = left ? anchorX : anchorX + w;
        f.top = top ? anchorY - h : anchorY;
        f.bottom = top ? anchorY : anchorY + h;
    }
}
