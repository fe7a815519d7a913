package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Applies a preset filter and an adjustment (either may be null) to a copy of a bitmap on a
 * background thread. config hears, on the main thread: onStarted and onTaskStarted, then
 * onSuccess (the new bitmap) or onFailure, then onProcessingDone; nothing after cancel().
 */
public final class BitmapFilterTask implements ActiveTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;
    public final FilterSettings filter;
    public final AdjustSettings adjustment;
    public final Bitmap source;
    public CropResultListener config;
    private final AtomicBoolean active = new AtomicBoolean(true);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapFilterTask(Context context, FilterSettings filter, AdjustSettings adjustment, Bitmap source) {
        this.context = context;
        this.filter = filter;
        this.adjustment = adjustment;
        this.source = source;
    }

    /** Starts the work; config may still be set right after this call. */
    public void scheduleLoad() {
        mainHandler.post(() -> {
            if (active.get() && config != null) {
                config.onStarted();
                config.onTaskStarted(this);
            }
        });
        EXECUTOR.execute(() -> {
            Bitmap result = null;
            Exception error = null;
            try {
                result = apply(source, filter, adjustment);
            } catch (Exception e) {
                error = e;
            } catch (OutOfMemoryError e) {
                error = new Exception(e);
            }
            final Bitmap bitmap = result;
            final Exception failure = error;
            mainHandler.post(() -> deliver(bitmap, failure));
        });
    }

    private void deliver(Bitmap bitmap, Exception error) {
        if (!active.getAndSet(false) || config == null) {
            ImageUtils.recycleBitmap(bitmap);
            return;
        }
        if (error != null) {
            config.onFailure(error);
        } else {
            config.onSuccess(bitmap);
        }
        config.onProcessingDone();
    }

    /** A new ARGB_8888 bitmap: source drawn through the filter's and the adjustment's matrices. */
    public static Bitmap apply(Bitmap source, FilterSettings filter, AdjustSettings adjustment) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        if (filter != null) {
            matrix.postConcat(filter.matrix);
        }
        if (adjustment != null) {
            matrix.postConcat(adjustment.toColorMatrix());
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }

    @Override
    public boolean isActive() {
        return active.get();
    }

    @Override
    public void cancel() {
        active.set(false);
    }
}
