/*
 * Draws frames of page-turn transitions from a current and a next page bitmap onto a Canvas, using
 * a shared Camera to build 3D rotation matrices. All state is static and shared. sliceBitmaps must
 * run first to record the transition and cut both pages into strips. updateAngle(frame) then sets
 * the angle and pivot offset for frames 0 to 29, and a draw method renders that frame. drawFrame
 * covers the split effects, drawTwoPages turns whole pages, and the three tile methods turn
 * strips, along the width or the height depending on orientation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.Random;

public abstract class PageFlipRenderer {
    /**
     * Row 0 holds strips of the current page, row 1 the matching strips of the next page; it stays
     * null until sliceBitmaps runs with a positive page size, and the strip drawers need it
     * filled.
     */
    public static Bitmap[][] tiles;
    /**
     * Number of strips per page. Strip size is the page side divided by this in integers, so a
     * 1000-pixel side gives 125-pixel strips, while with 1001 pixels the last pixel lies in no
     * strip.
     */
    public static int tileCount = 8;
    public static int tileWidth;
    public static int tileHeight;
    /**
     * Pivot position along the width for orientation 0, set by updateAngle; offsetY plays the same
     * role along the height for orientation 1.
     */
    public static float offsetX;
    public static float offsetY;
    /**
     * Shared by all draw methods: each rotation is applied between camera.save and camera.restore
     * and copied into matrix, so no rotation carries over, and matrix is overwritten on every use.
     */
    public static Camera camera = new Camera();
    public static Matrix matrix = new Matrix();
    /**
     * Rotation in degrees for the current frame, written by updateAngle and read by the draw
     * methods.
     */
    public static float angle;
    public static int[][] gridIndices;
    public static int pageWidth;
    public static int pageHeight;
    public static int orientation = 0; // 0: Horizontal, 1: Vertical
    /**
     * Set by the last sliceBitmaps call; decides how strips are cut, how updateAngle scales the
     * angle and which split drawFrame draws.
     */
    public static TransitionType transitionType;
    /**
     * White fill-and-stroke paint used by every drawBitmap call here; drawFrame sets its alpha to
     * 255.
     */
    public static final Paint paint;

    static {
        new Random();
        // Pages are square, both sides from DefaultsHolder.outputSize; the bitmaps passed in must
        // be at least this large or the crops fail.
        pageHeight = DefaultsHolder.outputSize;
        pageWidth = DefaultsHolder.outputSize;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public static float halfDiagonal(int sideA, int sideB) {
        // The sum is divided by 4 in integers before the root, so sides 3 and 4 give 25 / 4 = 6
        // and a result of about 2.449.
        return (float) Math.sqrt((sideA * sideA + sideB * sideB) / 4);
    }

    public static void sliceBitmaps(Bitmap currentPageBitmap, Bitmap nextPageBitmap, TransitionType currentTransition) {
        transitionType = currentTransition;
        // If both sides are zero or less nothing is cut, and tiles keeps whatever an earlier call
        // left there.
        if (pageHeight > 0 || pageWidth > 0) {
            tiles = (Bitmap[][]) Array.newInstance(Bitmap.class, 2, tileCount);
            tileWidth = pageWidth / tileCount;
            tileHeight = pageHeight / tileCount;
            for (int page = 0; page < 2; page++) {
                Bitmap source = page == 0 ? currentPageBitmap : nextPageBitmap;
                for (int index = 0; index < tileCount; index++) {
                    Bitmap tile;
                    // Jalousie cuts its strips in the other direction than the remaining effects
                    if (transitionType != TransitionType.Jalousie_BT && transitionType != TransitionType.Jalousie_LR) {
                        // For the other effects, orientation 1 cuts full-height columns and
                        // orientation 0 full-width rows; the Jalousie branches below swap the two.
                        if (orientation == 1) {
                            int tileX = tileWidth * index;
                            // cropBitmap copies from (x, y) using only the Rect's size, so the
                            // Rect's left and top just repeat x and y; for index 2 with 125-pixel
                            // strips this is columns 250 to 374.
                            tile = cropBitmap(source, tileX, 0, new Rect(tileX, 0, tileWidth * (index + 1), pageHeight));
                        } else {
                            int tileY = tileHeight * index;
                            tile = cropBitmap(source, 0, tileY, new Rect(0, tileY, pageWidth, tileHeight * (index + 1)));
                        }
                    } else if (orientation == 1) {
                        int tileY2 = tileHeight * index;
                        tile = cropBitmap(source, 0, tileY2, new Rect(0, tileY2, pageWidth, tileHeight * (index + 1)));
                    } else {
                        int tileX2 = tileWidth * index;
                        tile = cropBitmap(source, tileX2, 0, new Rect(tileX2, 0, tileWidth * (index + 1), pageHeight));
                    }
                    tiles[page][index] = tile;
                }
            }
        }
    }

    /**
     * Frame 0 shows the current page and frame 29 the next page; frames between draw the next page
     * and lay the two remaining pieces of the current page over it. For a transition other than
     * the two splits, the middle frames show only the next page. The camera carries no rotation
     * here, so matrix draws the pages in place.
     */
    public static void drawFrame(Bitmap currentPage, Bitmap nextPage, Canvas canvas, int frame) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        paint.setAlpha(255);
        if (frame == 0) {
            canvas.drawBitmap(currentPage, matrix, paint);
        } else if (frame == 29) {
            canvas.drawBitmap(nextPage, matrix, paint);
        } else {
            canvas.drawBitmap(nextPage, matrix, paint);
            // the current page opens from the middle, uncovering the next page
            double splitStart = ((double) frame) * -(0.5 / 29) + 0.5;
            double splitEnd = (0.5 / 29) * ((double) frame) + 0.5;
            // Each frame moves both edges 1/58 of the page outward, so they reach the page's
            // edges at frame 29. At frame 10 they sit at 0.328 and 0.672, so on a 1000-pixel page
            // the kept parts are 0..328 and 672..1000.
            if (transitionType == TransitionType.Col_Split) {
                // Right piece: from splitEnd of the width to the right edge, drawn at its own x so
                // it does not move.
                canvas.drawBitmap(cropBitmap(currentPage, (int) (((double) pageWidth) * splitEnd), 0, new Rect((int) (((double) pageWidth) * splitEnd), 0, pageWidth, pageHeight)), (float) ((int) (((double) pageWidth) * splitEnd)), 0.0f, paint);
                // Left piece: from the left edge to splitStart of the width, drawn at the origin.
                canvas.drawBitmap(cropBitmap(currentPage, 0, 0, new Rect(0, 0, (int) (splitStart * pageWidth), pageHeight)), 0.0f, 0.0f, paint);
            } else if (transitionType == TransitionType.Row_Split) {
                // Same two pieces cut along the height: the bottom part from splitEnd down, then
                // the top part down to splitStart.
                canvas.drawBitmap(cropBitmap(currentPage, 0, (int) (((double) pageHeight) * splitEnd), new Rect(0, (int) (((double) pageHeight) * splitEnd), pageWidth, pageHeight)), 0.0f, (float) ((int) (((double) pageHeight) * splitEnd)), paint);
                canvas.drawBitmap(cropBitmap(currentPage, 0, 0, new Rect(0, 0, pageWidth, (int) (splitStart * ((double) pageHeight)))), 0.0f, 0.0f, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Maps frames 0 to 29 onto angle and the pivot offset. RollInTurn runs to (tileCount - 1) * 30
     * + 90 degrees, 300 with 8 strips, so the last strip, starting at 210, finishes its quarter
     * turn at frame 29; at frame 10 angle is about 103.4.
     */
    public static void updateAngle(int frame) {
        if (transitionType == TransitionType.RollInTurn_BT || transitionType == TransitionType.RollInTurn_LR || transitionType == TransitionType.RollInTurn_RL || transitionType == TransitionType.RollInTurn_TB) {
            // every tile starts turning 30 degrees after the one before it
            angle = ((((float) (tileCount - 1)) * 30.0f) + 90.0f) * ((float) frame) / ((float) 29);
        } else if (transitionType == TransitionType.Jalousie_BT || transitionType == TransitionType.Jalousie_LR) {
            // Jalousie strips turn over completely, 0 to 180 degrees; at frame 10 this is about
            // 62.1.
            angle = (((float) frame) * 180.0f) / ((float) 29);
        } else {
            // The remaining effects turn a quarter; at frame 10 this is about 31.0 degrees.
            angle = (((float) frame) * 90.0f) / ((float) 29);
        }
        float divisor;
        if (orientation == 1) {
            if (transitionType == TransitionType.Jalousie_BT || transitionType == TransitionType.Jalousie_LR) {
                divisor = 180.0f;
            } else {
                divisor = 90;
            }
            // The offset is the turned fraction times the page size: 31.0 / 90 of a 1000-pixel
            // page is about 345. Only the offset for the current orientation changes; the other
            // keeps its last value.
            offsetY = (angle / divisor) * ((float) pageHeight);
            return;
        }
        if (transitionType == TransitionType.Jalousie_BT || transitionType == TransitionType.Jalousie_LR) {
            divisor = 180.0f;
        } else {
            divisor = 90;
        }
        // For RollInTurn angle reaches 300 against a divisor of 90, giving up to 300 / 90 page
        // widths; drawStaggeredTiles does not read offsets.
        offsetX = (angle / divisor) * ((float) pageWidth);
    }

    /**
     * Turns each strip in place about its own centre line. Below 90 degrees the current-page strip
     * is shown turned by angle, after that the next-page strip turned by 180 - angle, so from 0 to
     * 180 the strip turns over and lies flat again. Orientation 1 places rows at i strip heights,
     * matching the rows Jalousie cuts in that orientation.
     */
    public static void drawFlipTiles(Canvas canvas) {
        int i = 0;
        while (true) {
            if (i < tileCount) {
                Bitmap front = tiles[0][i];
                Bitmap back = tiles[1][i];
                canvas.save();
                if (orientation == 1) {
                    // The front and back strips swap at 90 degrees, where the strip is edge-on.
                    if (angle < 90.0f) {
                        camera.save();
                        camera.rotateX(angle);
                        camera.getMatrix(matrix);
                        camera.restore();
                        // Moves the strip's centre to the origin so the rotation pivots there,
                        // then moves it back to its place in row i.
                        matrix.preTranslate((float) (-front.getWidth() / 2), (float) (-front.getHeight() / 2));
                        matrix.postTranslate((float) (front.getWidth() / 2), (float) ((tileHeight * i) + (front.getHeight() / 2)));
                        canvas.drawBitmap(front, matrix, paint);
                    } else {
                        camera.save();
                        camera.rotateX(180.0f - angle);
                        camera.getMatrix(matrix);
                        camera.restore();
                        matrix.preTranslate((float) (-back.getWidth() / 2), (float) (-back.getHeight() / 2));
                        matrix.postTranslate((float) (back.getWidth() / 2), (float) ((tileHeight * i) + (back.getHeight() / 2)));
                        canvas.drawBitmap(back, matrix, paint);
                    }
                } else if (angle < 90.0f) {
                    camera.save();
                    camera.rotateY(angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-front.getWidth() / 2), (float) (-front.getHeight() / 2));
                    // For column i, x is i strip widths plus half a strip, returning the centre to
                    // where the strip was cut.
                    matrix.postTranslate((float) ((tileWidth * i) + (front.getWidth() / 2)), (float) (front.getHeight() / 2));
                    canvas.drawBitmap(front, matrix, paint);
                } else {
                    camera.save();
                    camera.rotateY(180.0f - angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-back.getWidth() / 2), (float) (-back.getHeight() / 2));
                    matrix.postTranslate((float) ((tileWidth * i) + (back.getWidth() / 2)), (float) (back.getHeight() / 2));
                    canvas.drawBitmap(back, matrix, paint);
                }
                canvas.restore();
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Turns strips one after another like cube faces: strip i lags 30 degrees behind strip i - 1
     * and its own angle is clamped to 0 through 90. With angle 100, strips 0 to 3 get 90, 70, 40
     * and 10 degrees, and strips 4 and later stay at 0.
     */
    public static void drawStaggeredTiles(Canvas canvas) {
        if (tiles.length > 0) {
            for (int i = 0; i < tileCount; i++) {
                Bitmap front = tiles[0][i];
                Bitmap back = tiles[1][i];
                float tileAngle = angle - ((float) (i * 30));
                if (tileAngle < 0.0f) {
                    tileAngle = 0.0f;
                }
                if (tileAngle > 90.0f) {
                    tileAngle = 90.0f;
                }
                canvas.save();
                if (orientation == 1) {
                    // The current-page strip and the next-page strip meet at the edge given by
                    // shift, which moves from 0 to the full page height as the strip turns.
                    float shift = ((tileAngle / 90.0f) * ((float) pageHeight));
                    if (shift > ((float) pageHeight)) {
                        shift = (float) pageHeight;
                    }
                    if (shift < 0.0f) {
                        shift = 0.0f;
                    }
                    camera.save();
                    camera.rotateX(-tileAngle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    // Puts the front strip's top edge on the rotation axis; the post-translation
                    // returns it to column i, pushed down by shift.
                    matrix.preTranslate((float) (-front.getWidth()), 0.0f);
                    matrix.postTranslate((float) (front.getWidth() + (tileWidth * i)), shift);
                    canvas.drawBitmap(front, matrix, paint);
                    camera.save();
                    // The next-page strip starts edge-on at 90 degrees and ends flat at 0;
                    // pre-translating by its full height makes it hang above the shared edge.
                    camera.rotateX(90.0f - tileAngle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-back.getWidth()), (float) (-back.getHeight()));
                    matrix.postTranslate((float) (back.getWidth() + (tileWidth * i)), shift);
                    canvas.drawBitmap(back, matrix, paint);
                } else {
                    // Same shared edge along the width for orientation 0, with rows placed at i
                    // strip heights.
                    float shift = (tileAngle / 90.0f) * ((float) pageWidth);
                    if (shift > ((float) pageWidth)) {
                        shift = (float) pageWidth;
                    }
                    if (shift < 0.0f) {
                        shift = 0.0f;
                    }
                    camera.save();
                    camera.rotateY(tileAngle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate(0.0f, (float) (-front.getHeight() / 2));
                    matrix.postTranslate(shift, (float) ((tileHeight * i) + (front.getHeight() / 2)));
                    canvas.drawBitmap(front, matrix, paint);
                    camera.save();
                    // tileAngle - 90 turns the next-page strip from edge-on to flat, with its
                    // right edge pinned at shift.
                    camera.rotateY(tileAngle - 90.0f);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-back.getWidth()), (float) (-back.getHeight() / 2));
                    matrix.postTranslate(shift, (float) ((tileHeight * i) + (back.getHeight() / 2)));
                    canvas.drawBitmap(back, matrix, paint);
                }
                canvas.restore();
            }
        }
    }

    /**
     * Rolls the two whole pages like neighbouring cube faces meeting at the pivot offset from
     * updateAngle: the current page lies after the offset and the next page before it. With flat
     * set, both are drawn unrotated but still split at the offset.
     */
    public static void drawTwoPages(Bitmap front, Bitmap back, Canvas canvas, boolean flat) {
        canvas.save();
        if (orientation == 1) {
            camera.save();
            if (flat) {
                camera.rotateX(0.0f);
            } else {
                camera.rotateX(-angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Puts the current page's top edge on the axis, centred across the width, so it hinges
            // just below offsetY.
            matrix.preTranslate((float) (-pageWidth / 2), 0.0f);
            matrix.postTranslate((float) (pageWidth / 2), offsetY);
            canvas.drawBitmap(front, matrix, paint);
            camera.save();
            if (flat) {
                camera.rotateX(0.0f);
            } else {
                camera.rotateX(90.0f - angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate((float) (-pageWidth / 2), (float) (-pageHeight));
            matrix.postTranslate((float) (pageWidth / 2), offsetY);
            canvas.drawBitmap(back, matrix, paint);
        } else {
            camera.save();
            if (flat) {
                camera.rotateY(0.0f);
            } else {
                camera.rotateY(angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(0.0f, (float) (-pageHeight / 2));
            matrix.postTranslate(offsetX, (float) (pageHeight / 2));
            canvas.drawBitmap(front, matrix, paint);
            camera.save();
            if (flat) {
                camera.rotateY(0.0f);
            } else {
                camera.rotateY(angle - 90.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // The next page's right edge goes to offsetX, so it covers the canvas before the
            // pivot; with offsetX at 345 and flat set, that is pixels 0 to 345.
            matrix.preTranslate((float) (-pageWidth), (float) (-pageHeight / 2));
            matrix.postTranslate(offsetX, (float) (pageHeight / 2));
            canvas.drawBitmap(back, matrix, paint);
        }
        canvas.restore();
    }

    /**
     * Applies the drawTwoPages cube roll to each strip with the same angle and offset, so all
     * strips fold together; orientation 1 places columns at i strip widths, orientation 0 rows at
     * i strip heights.
     */
    public static void drawFoldingTiles(Canvas canvas) {
        int i = 0;
        while (true) {
            if (i < tileCount) {
                Bitmap front = tiles[0][i];
                Bitmap back = tiles[1][i];
                canvas.save();
                if (orientation == 1) {
                    camera.save();
                    camera.rotateX(-angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-front.getWidth() / 2), 0.0f);
                    matrix.postTranslate((float) ((tileWidth * i) + (front.getWidth() / 2)), offsetY);
                    canvas.drawBitmap(front, matrix, paint);
                    camera.save();
                    camera.rotateX(90.0f - angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-back.getWidth() / 2), (float) (-back.getHeight()));
                    matrix.postTranslate((float) ((tileWidth * i) + (back.getWidth() / 2)), offsetY);
                    canvas.drawBitmap(back, matrix, paint);
                } else {
                    camera.save();
                    camera.rotateY(angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate(0.0f, (float) (-front.getHeight() / 2));
                    matrix.postTranslate(offsetX, (float) ((tileHeight * i) + (front.getHeight() / 2)));
                    canvas.drawBitmap(front, matrix, paint);
                    camera.save();
                    camera.rotateY(angle - 90.0f);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate((float) (-back.getWidth()), (float) (-back.getHeight() / 2));
                    matrix.postTranslate(offsetX, (float) ((tileHeight * i) + (back.getHeight() / 2)));
                    canvas.drawBitmap(back, matrix, paint);
                }
                canvas.restore();
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Copies the region starting at (x, y) with the Rect's width and height; the Rect's own
     * position is not used. Each call first logs x, y and that size at error level, and
     * Bitmap.createBitmap throws if the region runs past the source bitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, Rect rect) {
        StringBuilder sbUtil = new StringBuilder("xxx start=");
        sbUtil.append(x);
        sbUtil.append(" end=");
        sbUtil.append(y);
        sbUtil.append(" rectW=");
        sbUtil.append(rect.width());
        sbUtil.append(" rectH=");
        sbUtil.append(rect.height());
        Log.e("a", sbUtil.toString());
        return Bitmap.createBitmap(bitmap, x, y, rect.width(), rect.height());
    }
}
