/*
 * Renders transition frames between each consecutive pair of selected images and writes them as
 * JPEG files under saveFolder, with one subfolder per pair. call runs the work at most once per
 * instance and holds a class-wide lock, so only one instance generates at a time. It returns an
 * action string chosen by the preview flag. generateImages checks free storage, then for each pair
 * loads both bitmaps at width by height and picks a transition from the configured effects. It
 * produces 30 frames, saves them, records each path in the shared ExportConfig and broadcasts
 * progress through the service held by the CallbackAdapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Environment;
import android.os.StatFs;

import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.service.ImageCreatorService2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageGenerateTask implements Callable {
    /**
     * Static, so every instance shares it: two tasks calling at once take turns, and the second
     * begins preparing its folder only after the first has written all its frames.
     */
    public static final Object LOCK = new Object();
    /**
     * Set once by call; generateImages treats a false value as cancellation, throwing
     * OtherCreateException at the next pair or frame check and skipping the save and broadcast of
     * a frame already rendered.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Context context;
    /**
     * Chooses the returned action string and the broadcast sent per frame, and is passed to both
     * exception types.
     */
    public final boolean preview;
    public final List<SelectableItem> images;
    public final ExportConfig progress;
    public final String saveFolder;
    public final CallbackAdapter serviceHolder;
    public final int width;
    public final int height;

    public ImageGenerateTask(Context context, boolean preview, ArrayList<SelectableItem> images, CallbackAdapter serviceHolder, ExportConfig progress, String saveFolder, int width, int height) {
        this.context = context;
        this.preview = preview;
        this.images = images;
        this.saveFolder = saveFolder;
        this.progress = progress;
        this.width = width;
        this.height = height;
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final Object call() throws OtherCreateException, DiskFullException {
        // compareAndSet lets only the first call do the work; later calls skip generation but
        // still return the action string.
        if (started.compareAndSet(false, true)) {
            synchronized (LOCK) {
                // Runs inside the lock so that the folder preparation and frame writing of one
                // task never interleave with another's.
                FileUtils.prepare(this.context, this.saveFolder);
                generateImages();
            }
        }
        return preview ? "com.action.ACTION_DONE_GENERATE_PREVIEW" : "com.action.ACTION_DONE_GENERATE_EXPORT";
    }

    public final void generateImages() throws OtherCreateException, DiskFullException {
        Bitmap current;
        File dir;
        int i;
        // Clears the results of any earlier run before this run appends new frame paths.
        this.progress.clear();

        ((SharedPreferences) AudioCutter.getInstance().preferences).edit()
                .putString("PREF_LAST_SAVE_GENE_FOLDER", this.saveFolder).apply();

        List<TransitionType> effects = TransitionSettings.getInstance().getConfig().getEffects();
        // Free space in megabytes is bytes divided by 1024 twice: 100000 free blocks of 4096 bytes
        // give 409600000 bytes, or 390 MB. That is under 512, so DiskFullException is thrown
        // before any file is written.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        long availableBlocksLong = statFs.getAvailableBlocksLong();
        long j = 1024;
        if (((blockSizeLong * availableBlocksLong) / j) / j < 512) {
            throw new DiskFullException("Not enough storage", this.preview);
        }
        // Holds the second image of the previous pair, which becomes current for the next pair, so
        // each image after the first is decoded only once.
        Bitmap previousBitmap = null;
        // Walks consecutive pairs (j2, i = j2 + 1) and ends once i reaches the size, so n images
        // give n - 1 pairs and a list of zero or one image produces nothing.
        for (int j2 = 0; j2 < this.images.size() && (i = j2 + 1) < this.images.size(); j2 = i) {
            if (!this.started.get()) {
                throw new OtherCreateException("Force cancel exception", this.preview);
            }
            // Each pair writes into its own folder, created if absent; for example pair 3 goes
            // into IMG_00003.
            dir = new File(this.saveFolder, String.format(Locale.US, "IMG_%05d", Integer.valueOf(j2)));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            current = previousBitmap == null
                    ? ImageUtils.loadFittedBitmap(this.width, this.height, this.context, this.images.get(j2).path)
                    : previousBitmap;
            List<SelectableItem> list = this.images;
            Bitmap next = ImageUtils.loadFittedBitmap(this.width, this.height, this.context, list.get(i % list.size()).path);
            // If either image fails to load, the whole method returns and keeps the frames written
            // so far.
            if (current == null || next == null) return;

            // Đặt lại lưới chuyển cảnh 30x30 về 0
            PageFlipRenderer.gridIndices = (int[][]) Array.newInstance(int.class, 30, 30);
            for (int row = 0; row < PageFlipRenderer.gridIndices.length; row++) {
                int[] cells = PageFlipRenderer.gridIndices[row];
                for (int col = 0; col < cells.length; col++) {
                    cells[col] = 0;
                }
            }

            // Đảm bảo kích thước page được cập nhật chính xác cho render
            PageFlipRenderer.pageWidth = this.width;
            PageFlipRenderer.pageHeight = this.height;

            // Effects are cycled by pair index, so with three effects pair 4 uses effect 1. An
            // empty effects list makes this modulo throw ArithmeticException.
            TransitionType transitionType = effects.get(j2 % effects.size());

            // Effects that render whole bitmaps receive both images once per pair before any
            // frame; a failure here ends the pair loop entirely, not just this pair.
            if (transitionType.usesBitmapRendering) {
                try {
                    transitionType.initBitmaps(current, next);
                } catch (Exception e2) {
                    FileUtils.newBuilder("effect.initBitmaps  e = ").append(e2.getMessage());
                    break;
                }
            }

            // Each pair yields 30 frames, and k is passed as the frame index to renderFrame or
            // createMask.
            for (int k = 0; k < 30; k++) {
                if (!this.started.get()) {
                    throw new OtherCreateException("Force cancel exception", this.preview);
                }
                Bitmap generatedBitmap;
                // A renderFrame failure stops this pair's frames, but the outer loop still
                // recycles the bitmaps and moves on.
                if (transitionType.usesBitmapRendering) {
                    try {
                        generatedBitmap = transitionType.renderFrame(current, next, k);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        e3.getMessage();
                        break;
                    }
                } else {
                    // Mask path: draw current, erase it with DST_OUT wherever the frame-k mask is
                    // opaque, then draw next with DST_ATOP, which fills the erased area with next
                    // and keeps the remaining part of current on top.
                    Paint paint = new Paint();
                    generatedBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(generatedBitmap);
                    canvas.drawBitmap(current, null, new RectF(0.0f, 0.0f, (float) this.width, (float) this.height), null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(transitionType.createMask(this.width, this.height, k), null, new RectF(0.0f, 0.0f, (float) this.width, (float) this.height), paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                    canvas.drawBitmap(next, null, new RectF(0.0f, 0.0f, (float) this.width, (float) this.height), paint);
                }
                File savedFile;
                // A frame is saved only while the task is still running; a cancelled frame leaves
                // savedFile null, so nothing is recorded for it.
                if (this.started.get()) {
                    savedFile = new File(dir, String.format(Locale.US, "IMG%05d.jpg", Integer.valueOf(k)));
                    try {
                        // An existing file of the same name is deleted first, so a rerun into the
                        // same folder replaces old frames.
                        if (savedFile.exists()) {
                            savedFile.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                        try {
                            // JPEG at quality 80. The stream is closed in finally even if compress
                            // or flush throws, and the bitmap is recycled only after a successful
                            // write.
                            generatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        if (!generatedBitmap.isRecycled()) {
                            generatedBitmap.recycle();
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        e4.getMessage();
                        // Any write failure leaves this frame unrecorded and without a progress
                        // broadcast, and the loop goes on with the next frame.
                        savedFile = null;
                    }
                } else {
                    savedFile = null;
                }
                if (savedFile != null) {
                    ExportConfig exportConfig = this.progress;
                    String absolutePath = savedFile.getAbsolutePath();
                    // The shared lock guards the per-pair path lists. Missing inner lists are
                    // added until index j2 exists, so pair 2 on an empty list adds three; then the
                    // path is appended and the total count is raised.
                    synchronized (ExportConfig.LOCK) {
                        while (j2 >= exportConfig.imagePaths.size()) {
                            exportConfig.imagePaths.add(new ArrayList());
                        }
                        ((List) exportConfig.imagePaths.get(j2)).add(absolutePath);
                        exportConfig.imageCount++;
                    }
                    boolean isPreview = this.preview;
                    if (this.started.get()) {
                        CallbackAdapter callbackAdapter = this.serviceHolder;
                        if (callbackAdapter != null) {
                            ImageCreatorService2 imageCreatorService2 = (ImageCreatorService2) callbackAdapter.delegate;
                            if (isPreview) {
                                LocalBroadcaster.sendLocalBroadcast(imageCreatorService2, new Intent("ACTION_UPDATE_LOADED_PROGRESS"));
                            } else {
                                // With 5 images the denominator is 30 times 4, or 120, so 60
                                // loaded frames report 0.5.
                                Intent intent = new Intent("ACTION_UPDATE_EXPORTED_PROGRESS");
                                // Progress is the share of this run's 30 frames per pair,
                                // clamped so it never reports over 100 percent.
                                intent.putExtra("INTENT_EXTRA_EXPORTED_PERCENT", Math.min(1.0f, ((float) ExportConfig.getInstance().getLoadedFrames()) / ((float) (30 * (this.images.size() - 1)))));
                                intent.putExtra("INTENT_EXTRA_EXPORTED_TYPE", 0);
                                LocalBroadcaster.sendLocalBroadcast(imageCreatorService2, intent);
                            }
                        }
                    }
                }
            }
            // current is either freshly decoded or the same object as previousBitmap, so in the
            // second case the following check finds it already recycled; next survives to become
            // current of the following pair.
            if (!current.isRecycled()) {
                current.recycle();
            }
            if (previousBitmap != null && !previousBitmap.isRecycled()) {
                previousBitmap.recycle();
            }
            previousBitmap = next;
        }

        // Recycles the last pair's next bitmap after the loop ends normally.
        if (previousBitmap != null && !previousBitmap.isRecycled()) {
            previousBitmap.recycle();
        }
    }
}
