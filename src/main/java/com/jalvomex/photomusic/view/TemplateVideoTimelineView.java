/*
 * Draws a thumbnail strip between two margins a handle wide, dims what lies outside
 * leftProgress..rightProgress and edges the selection in orange. The first draw that has a source
 * and a size starts a background thread that reads up to maxCount thumbnails, one per cell, scales
 * each to the cell size and posts it to the main thread for a VideoTaskCallback. A generation
 * counter under lock ties each load to one source: reset and releaseRetriever bump it, which stops
 * the thread and drops frames still on their way. Dragging a handle changes the progresses, keeps
 * the minimum gap and reports to listener during the move and once more on release.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageUtils;
import unnamed.VideoTaskCallback;

/**
 * A strip of thumbnails with a left and a right handle that select part of a length, as
 * progress 0..1 of it. Mode 0 shows frames of a video read through {@link #retriever} (length
 * {@link #videoDurationMs}); mode 1 shows the images whose paths are in {@link #items} (length
 * {@link #duration} in ms). The handles never come closer than {@link #minDurationMs}.
 */
public class TemplateVideoTimelineView extends View {

    /** Told while a handle moves and when it is let go. */
    public interface Listener {
        void onRangeChanged(float leftProgress, float rightProgress, boolean finished);
    }

    /**
     * Selection as shares of the whole length, 0 at the track's left edge and 1 at its right;
     * drags keep 0 <= leftProgress <= rightProgress <= 1.
     */
    public float leftProgress = 0f;
    public float rightProgress = 1f;
    /**
     * 0 reads video frames and any other value reads images from items; it also picks the length
     * getTotalMs returns and how onDraw sizes the cells.
     */
    public int mode = 0;
    /**
     * Image paths; each element is turned into a path string with String.valueOf.
     */
    public final List items = new ArrayList();
    public long duration = 0L;
    public long videoDurationMs = 0L;
    public MediaMetadataRetriever retriever;
    public Listener listener;
    public long minDuration = 0L;
    public long minDurationMs = 0L;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Number of cells on the track, set in onSizeChanged; it is also how many thumbnails a load
     * reads.
     */
    public int maxCount = 0;
    /**
     * How many loaded bitmaps onDraw may show; it stays 0 until layoutFirst or layoutSecond sets
     * it.
     */
    public int laidOutCount = 0;

    /**
     * Guards generation and loading and is held around every read from the retriever, which the
     * loader thread and releaseRetriever share.
     */
    public final Object lock = new Object();
    /**
     * Bumped to cancel: a loader seeing a generation other than its own stops, and its posted
     * frames are dropped.
     */
    public int generation = 0;
    /**
     * Set when a load starts and set false only by reset and releaseRetriever; while true, onDraw
     * does not start another load.
     */
    public boolean loading = false;
    /**
     * 0 while no handle is held, 1 for the left handle, 2 for the right.
     */
    public int dragging = 0;
    /**
     * 12 dp in pixels: the width of each handle, drawn just outside the track on its own side.
     */
    public final float handleWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect frameRect = new Rect();
    public final RectF rect = new RectF();

    public TemplateVideoTimelineView(Context context) {
        this(context, null);
    }

    public TemplateVideoTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 12f * context.getResources().getDisplayMetrics().density;
    }

    /** Drops the thumbnails, stops any loading and selects the whole length again. */
    public void reset() {
        synchronized (lock) {
            // Bumping the generation under the lock makes a running loader stop before its next
            // frame and drops frames already posted.
            generation++;
            loading = false;
        }
        // Emptying the list lets the next onDraw, now seeing no bitmaps and no load, start loading
        // again.
        bitmaps.clear();
        laidOutCount = 0;
        leftProgress = 0f;
        rightProgress = 1f;
        invalidate();
    }

    public void releaseRetriever() {
        synchronized (lock) {
            generation++;
            loading = false;
            if (retriever != null) {
                try {
                    // Released under the lock, so no frame read overlaps the release; the loader
                    // then sees the new generation and stops.
                    retriever.release();
                } catch (Exception e) {
                    // A failing release is only logged; the field is cleared either way.
                    e.printStackTrace();
                }
                retriever = null;
            }
        }
    }

    /** Takes minDuration as the smallest selection. */
    public void applyMinDuration() {
        minDurationMs = minDuration;
        invalidate();
    }

    /** The whole length in ms for the current mode. */
    public long getTotalMs() {
        return mode == 0 ? videoDurationMs : duration;
    }

    public float getSelectedDuration() {
        // Selection length in the units of duration: 0.2 to 0.7 of 10000 gives 5000.
        return (rightProgress - leftProgress) * duration;
    }

    public float getSelectedDurationMs() {
        return (rightProgress - leftProgress) * videoDurationMs;
    }

    public float getStartTimeMs() {
        // Start of the selection in the video: leftProgress 0.25 of 8000 ms gives 2000 ms.
        return leftProgress * videoDurationMs;
    }

    public float getTrackLeft() {
        // The track begins one handle width inside the left padding, leaving room for the left
        // handle.
        return getPaddingLeft() + handleWidth;
    }

    public float getTrackWidth() {
        // At least 1, so dividing by it in the touch and cell maths never divides by zero on a
        // tiny or unmeasured view.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * handleWidth);
    }

    /** Video frames: each loaded frame takes one of maxCount equal cells from the left. */
    public void layoutFirst(int count) {
        // Capped at maxCount so no more cells are used than the track holds.
        laidOutCount = Math.min(count, maxCount);
    }

    /** Images: the loaded ones share the whole strip equally. */
    public void layoutSecond(int count) {
        laidOutCount = Math.min(count, maxCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int frameHeight = Math.max(1, h - getPaddingTop() - getPaddingBottom());
        // Cells are about as wide as the content is tall, and ceil rounds the count up, so the
        // cells end slightly narrower than tall: a 310 px track 50 px high gives 7 cells of about
        // 44 px.
        maxCount = Math.max(1, (int) Math.ceil(getTrackWidth() / frameHeight));
    }

    /**
     * Starts reading the thumbnails in the background once there is a size and a source; each
     * frame is handed to the view on the main thread as it comes.
     */
    public void startLoading() {
        // The cell size and count are captured now, so the thread works from fixed numbers.
        final int width = Math.max(1, (int) (getTrackWidth() / maxCount));
        final int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
        final int count = maxCount;
        final int myGeneration;
        // A copy of items, so the thread reads from a list of its own.
        final List paths = new ArrayList(items);
        synchronized (lock) {
            loading = true;
            myGeneration = generation;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    Bitmap frame;
                    synchronized (lock) {
                        // Checked under the same lock as the read, so once reset or
                        // releaseRetriever returns, no further frame is read for this load.
                        if (myGeneration != generation) {
                            return;
                        }
                        frame = mode == 0 ? readVideoFrame(i, count) : readImage(paths, i, count);
                    }
                    if (frame == null) {
                        // A missing frame or unreadable image only leaves a gap; the loop moves on
                        // to the next index.
                        continue;
                    }
                    // Scaling is done outside the lock, so it does not hold up reset or
                    // releaseRetriever.
                    final Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                // Checked again on the main thread, since the view may have been
                                // reset after the frame was posted.
                                if (myGeneration != generation) {
                                    return;
                                }
                            }
                            new VideoTaskCallback(2, TemplateVideoTimelineView.this).onSuccess(scaled);
                        }
                    });
                }
            }
        }, "video_timeline").start();
    }

    public Bitmap readVideoFrame(int index, int count) {
        if (retriever == null || videoDurationMs <= 0) {
            return null;
        }
        // Middle of cell index: 10000 ms over 4 cells gives 3750 ms for index 1, times 1000 for
        // the microseconds getFrameAtTime takes; OPTION_CLOSEST_SYNC picks the nearest sync frame.
        long timeUs = (long) ((index + 0.5f) * videoDurationMs / count) * 1000L;
        try {
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap readImage(List paths, int index, int count) {
        if (paths.isEmpty()) {
            return null;
        }
        // Spreads the images over the cells: 3 images on 6 cells give indexes 0, 0, 1, 1, 2, 2,
        // and with more images than cells some are skipped; the min keeps the index inside the
        // list.
        Object path = paths.get(Math.min(paths.size() - 1, index * paths.size() / count));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds, so the sample size can be chosen before any
        // pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(String.valueOf(path), options);
        options.inJustDecodeBounds = false;
        // ImageUtils picks the sample size for a 128 by 128 target from the image's real size.
        options.inSampleSize = ImageUtils.sampleSizeFor(options.outWidth, options.outHeight, 128, 128);
        return BitmapFactory.decodeFile(String.valueOf(path), options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean hasSource = mode == 0 ? retriever != null && videoDurationMs > 0 : !items.isEmpty();
        // Loading starts from the first draw that has a source, a width and a cell count; the
        // loading flag and the non-empty list keep later draws from starting it again.
        if (!loading && bitmaps.isEmpty() && hasSource && getWidth() > 0 && maxCount > 0) {
            startLoading();
        }
        float trackLeft = getTrackLeft();
        float trackWidth = getTrackWidth();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();

        paint.setColor(0xFF44444F);
        rect.set(trackLeft, top, trackLeft + trackWidth, bottom);
        canvas.drawRect(rect, paint);
        // Only bitmaps that are both loaded and laid out are drawn.
        int shown = Math.min(laidOutCount, bitmaps.size());
        if (shown > 0) {
            // Video frames fill fixed cells of trackWidth / maxCount from the left as they arrive;
            // images share the track among those shown, so 3 images on 300 px get 100 px each.
            float cell = mode == 0 ? trackWidth / maxCount : trackWidth / shown;
            for (int i = 0; i < shown; i++) {
                Bitmap bitmap = bitmaps.get(i);
                rect.set(trackLeft + i * cell, top, trackLeft + (i + 1) * cell, bottom);
                frameRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, frameRect, rect, null);
            }
        }

        float leftX = trackLeft + leftProgress * trackWidth;
        float rightX = trackLeft + rightProgress * trackWidth;
        paint.setColor(0x99000000);
        // Dims the parts of the strip outside the selection.
        canvas.drawRect(trackLeft, top, leftX, bottom, paint);
        canvas.drawRect(rightX, top, trackLeft + trackWidth, bottom, paint);

        paint.setColor(0xFFFF9800);
        float border = handleWidth / 4f;
        // The top and bottom borders of the selection are a quarter of a handle thick, and each
        // handle sits outside the selection, left of leftX and right of rightX.
        canvas.drawRect(leftX, top, rightX, top + border, paint);
        canvas.drawRect(leftX, bottom - border, rightX, bottom, paint);
        canvas.drawRect(leftX - handleWidth, top, leftX, bottom, paint);
        canvas.drawRect(rightX, top, rightX + handleWidth, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float trackLeft = getTrackLeft();
        float trackWidth = getTrackWidth();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float leftX = trackLeft + leftProgress * trackWidth;
                float rightX = trackLeft + rightProgress * trackWidth;
                float slop = handleWidth * 2;
                // A press within two handle widths of a handle's centre grabs it; the left handle
                // wins only when the finger is also nearer leftX than rightX, otherwise the right
                // handle is tried.
                if (Math.abs(x - (leftX - handleWidth / 2)) <= slop && Math.abs(x - leftX) <= Math.abs(x - rightX)) {
                    dragging = 1;
                } else if (Math.abs(x - (rightX + handleWidth / 2)) <= slop) {
                    dragging = 2;
                } else {
                    dragging = 0;
                    // Returning false on a miss means the rest of this gesture does not come to
                    // this view.
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging == 0) {
                    return false;
                }
                long total = getTotalMs();
                // Minimum gap as a share of the length: 2000 ms of 10000 ms is 0.2; no length
                // gives no gap, and a minimum longer than the length is capped at the whole track.
                float gap = total > 0 ? Math.min(1f, (float) minDurationMs / total) : 0f;
                float progress = Math.max(0f, Math.min(1f, (x - trackLeft) / trackWidth));
                if (dragging == 1) {
                    // The left handle stays at or above 0 and at least gap short of the right
                    // handle.
                    leftProgress = Math.max(0f, Math.min(progress, rightProgress - gap));
                } else {
                    rightProgress = Math.min(1f, Math.max(progress, leftProgress + gap));
                }
                if (listener != null) {
                    // Sent with finished false during the drag; the release sends the final values
                    // with true.
                    listener.onRangeChanged(leftProgress, rightProgress, false);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragging == 0) {
                    return false;
                }
                dragging = 0;
                if (listener != null) {
                    listener.onRangeChanged(leftProgress, rightProgress, true);
                }
                if (getParent() != null) {
                    // Gives the parent back the right to intercept once the drag ends.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the retriever and stops any loader when the view leaves the window.
        releaseRetriever();
    }
}
