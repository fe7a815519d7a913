package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The transitions between two slides. Each renders frame k (0..29) of the change from the current
 * image to the next one: the page-turn kinds draw whole frames through the static state of
 * PageFlipRenderer (usesBitmapRendering), the others give a mask whose opaque part shows the next
 * image.
 */
public enum TransitionType {
    Fade(false, 0),
    Wipe_LR(false, 0),
    Wipe_RL(false, 0),
    Wipe_TB(false, 1),
    Wipe_BT(false, 1),
    Circle(false, 0),
    Diamond(false, 0),
    Col_Split(true, 0),
    Row_Split(true, 1),
    Jalousie_LR(true, 0),
    Jalousie_BT(true, 1),
    RollInTurn_LR(true, 0),
    RollInTurn_RL(true, 0),
    RollInTurn_TB(true, 1),
    RollInTurn_BT(true, 1),
    Cube_LR(true, 0),
    Cube_BT(true, 1),
    Fold_LR(true, 0),
    Fold_BT(true, 1);

    /** Frames of one transition. */
    public static final int FRAME_COUNT = 30;

    public final boolean usesBitmapRendering;
    /** 0 horizontal, 1 vertical; handed to PageFlipRenderer.orientation. */
    public final int orientation;

    TransitionType(boolean usesBitmapRendering, int orientation) {
        this.usesBitmapRendering = usesBitmapRendering;
        this.orientation = orientation;
    }

    /** The kinds that run against the reading direction (right to left, top to bottom). */
    public final boolean isReversed() {
        return this == RollInTurn_RL || this == RollInTurn_TB;
    }

    /**
     * Prepares PageFlipRenderer for this pair: page size from the bitmaps and strips cut from both
     * pages. A reversed kind cuts mirrored pages, which renderFrame mirrors back.
     */
    public final void initBitmaps(Bitmap current, Bitmap next) {
        PageFlipRenderer.pageWidth = current.getWidth();
        PageFlipRenderer.pageHeight = current.getHeight();
        PageFlipRenderer.orientation = orientation;
        if (isReversed()) {
            PageFlipRenderer.sliceBitmaps(mirror(current), mirror(next), this);
        } else {
            PageFlipRenderer.sliceBitmaps(current, next, this);
        }
    }

    /** Draws frame k of this page-turn kind into a new bitmap of the page size. */
    public final Bitmap renderFrame(Bitmap current, Bitmap next, int frame) {
        PageFlipRenderer.transitionType = this;
        PageFlipRenderer.orientation = orientation;
        Bitmap result = Bitmap.createBitmap(PageFlipRenderer.pageWidth, PageFlipRenderer.pageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        if (isReversed()) {
            mirrorCanvas(canvas);
        }
        PageFlipRenderer.updateAngle(frame);
        switch (this) {
            case Col_Split:
            case Row_Split:
                PageFlipRenderer.drawFrame(current, next, canvas, frame);
                break;
            case Jalousie_LR:
            case Jalousie_BT:
                PageFlipRenderer.drawFlipTiles(canvas);
                break;
            case Cube_LR:
            case Cube_BT:
                PageFlipRenderer.drawTwoPages(current, next, canvas, false);
                break;
            case Fold_LR:
            case Fold_BT:
                PageFlipRenderer.drawFoldingTiles(canvas);
                break;
            default:
                PageFlipRenderer.drawStaggeredTiles(canvas);
                break;
        }
        return result;
    }

    /**
     * The mask of frame k for the masked kinds: opaque where the next image already shows,
     * transparent where the current one still does.
     */
    public final Bitmap createMask(int width, int height, int frame) {
        float progress = Math.max(0f, Math.min(1f, frame / (float) (FRAME_COUNT - 1)));
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        switch (this) {
            case Wipe_LR:
                canvas.drawRect(0f, 0f, width * progress, height, paint);
                break;
            case Wipe_RL:
                canvas.drawRect(width * (1f - progress), 0f, width, height, paint);
                break;
            case Wipe_TB:
                canvas.drawRect(0f, 0f, width, height * progress, paint);
                break;
            case Wipe_BT:
                canvas.drawRect(0f, height * (1f - progress), width, height, paint);
                break;
            case Circle:
                canvas.drawCircle(width / 2f, height / 2f, (float) Math.hypot(width / 2f, height / 2f) * progress, paint);
                break;
            case Diamond: {
                float halfWidth = width * progress;
                float halfHeight = height * progress;
                Path path = new Path();
                path.moveTo(width / 2f, height / 2f - halfHeight);
                path.lineTo(width / 2f + halfWidth, height / 2f);
                path.lineTo(width / 2f, height / 2f + halfHeight);
                path.lineTo(width / 2f - halfWidth, height / 2f);
                path.close();
                canvas.drawPath(path, paint);
                break;
            }
            default:
                paint.setAlpha(Math.round(255 * progress));
                canvas.drawRect(0f, 0f, width, height, paint);
                break;
        }
        return mask;
    }

    /** Mirrors across the axis the transition runs along. */
    private Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(orientation == 1 ? 1f : -1f, orientation == 1 ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void mirrorCanvas(Canvas canvas) {
        canvas.scale(orientation == 1 ? 1f : -1f, orientation == 1 ? -1f : 1f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
    }
}
