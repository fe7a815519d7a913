/*
 * Runs one of two startup jobs on a ContextWrapper, chosen by the type code. Type 0 treats the
 * context as a VideoCreatorService and prepares an export from the ExportSettings singleton. It
 * renders an overlay frame PNG and one PNG per sticker, writes an ffmpeg concat list of the
 * pending items, builds an ffmpeg argument list around those files and starts it asynchronously.
 * Any other type treats the context as a SplashActivity: it starts the video cache when permission
 * is granted and schedules the activity's timeout runnable. The PNG paths written during
 * preparation are the same paths later passed to ffmpeg as inputs.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.SplashActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class StartupTask implements Task {
    public final ContextWrapper context;
    /**
     * 0 selects the export job and every other value selects the splash job. The context must be
     * of the matching class, or the cast in execute throws ClassCastException.
     */
    public final int type;

    public StartupTask(ContextWrapper contextWrapper, int i) {
        this.type = i;
        this.context = contextWrapper;
    }

    @Override // unnamed.Task
    public final void execute() {
        int i = this.type;
        ContextWrapper contextWrapper = this.context;
        switch (i) {
            // The default branch comes first in the switch, but Java still picks it only when type
            // is not 0.
            default:
                SplashActivity splashActivity = (SplashActivity) contextWrapper;
                splashActivity.getClass();
                // The cache's ready flag is cleared before init, and only when permission is
                // granted. Without permission the cache is left untouched, but the timeout is
                // still scheduled.
                if (PermissionHelper.isGranted(splashActivity)) {
                    AtomicBoolean atomicBoolean = (AtomicBoolean) VideoCacheHelper.getInstance().ready;
                    atomicBoolean.set(false);
                    VideoCacheHelper videoCacheHelper = VideoCacheHelper.getInstance();
                    videoCacheHelper.init(splashActivity.getApplicationContext());
                }
                // The handler is kept on the activity's field so the activity holds the same
                // main-thread handler that the runnable was posted to, 4000 ms ahead.
                Handler handler = new Handler(Looper.getMainLooper());
                splashActivity.handler = handler;
                handler.postDelayed(splashActivity.timeoutRunnable, 4000L);
                break;
            case 0:
                VideoCreatorService videoCreatorService = (VideoCreatorService) contextWrapper;
                videoCreatorService.getClass();
                // The output names and paths are fixed here, before any rendering, so the later
                // failure and ffmpeg steps all read the same values from the service.
                videoCreatorService.pendingItems = ExportSettings.getInstance().items;
                videoCreatorService.videoFileName = FileUtils.generateFileName();
                videoCreatorService.tempFileName = FileUtils.getTempVideoPath(videoCreatorService);
                videoCreatorService.outputPath = VideoCreatorService.buildVideoPath(videoCreatorService.videoFileName);
                boolean success = false;
                // any failure while rendering the overlay frame or the stickers skips the rest
                prepare:
                {
                    // The overlay frame is composed only when at least one of the two tracks is
                    // on. Its left part depends on isEnabled and its right part on isMuted.
                    if (ExportSettings.getInstance().isEnabled || ExportSettings.getInstance().isMuted) {
                        try {
                            int height = ExportSettings.getInstance().getHeight();
                            int width = ExportSettings.getInstance().getWidth();
                            Bitmap secondBitmap = null;
                            Bitmap firstBitmap;
                            if (ExportSettings.getInstance().isEnabled) {
                                EffectItem effectItem = ExportSettings.getInstance().leftTrack;
                                // An external track is decoded from its file path, a built-in one
                                // from its resource id. A null decode ends preparation
                                // unsuccessfully.
                                firstBitmap = effectItem.isExternal ? BitmapFactory.decodeFile(effectItem.getPath(videoCreatorService)) : BitmapFactory.decodeResource(videoCreatorService.getResources(), effectItem.resId);
                                if (firstBitmap == null) {
                                    break prepare;
                                }
                            } else {
                                firstBitmap = null;
                            }
                            if (ExportSettings.getInstance().isMuted) {
                                EffectItem effectItem2 = ExportSettings.getInstance().rightTrack;
                                if (effectItem2.isExternal) {
                                    secondBitmap = BitmapFactory.decodeFile(effectItem2.getPath(videoCreatorService));
                                } else {
                                    secondBitmap = BitmapFactory.decodeResource(videoCreatorService.getResources(), effectItem2.resId);
                                }
                                if (secondBitmap == null) {
                                    break prepare;
                                }
                            }
                            // Both track images are drawn onto one transparent ARGB canvas, which
                            // ffmpeg later places over the video at 0:0.
                            Bitmap frameBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(frameBitmap);
                            Matrix matrix = new Matrix();
                            Paint paint = new Paint();
                            if (ExportSettings.getInstance().isEnabled) {
                                if (firstBitmap != null) {
                                    matrix.reset();
                                    paint.reset();
                                    // volume is expected in 0..1 and scaled to an 8-bit alpha. For
                                    // example, 0.5 gives (int) 127.5 = 127.
                                    paint.setAlpha((int) (ExportSettings.getInstance().volume * 255.0f));
                                    VideoCreatorService.drawScaledBitmap(firstBitmap, canvas, matrix, paint);
                                }
                            }
                            if (ExportSettings.getInstance().isMuted) {
                                if (secondBitmap != null) {
                                    matrix.reset();
                                    paint.reset();
                                    // The right track is drawn after the left, so where they
                                    // overlap it covers the left one.
                                    VideoCreatorService.drawScaledBitmap(secondBitmap, canvas, matrix, paint);
                                }
                            }
                            // The file name and the effect_frame subdirectory must match the
                            // overlay input added to the ffmpeg command further down.
                            VideoCreatorService.saveBitmap(new File(FileUtils.getSubDirectory(videoCreatorService, "effect_frame"), "Default_effect_frame_1.png"), frameBitmap);
                            // The bitmaps are recycled only after the PNG is written. If saving
                            // throws, the catch below skips these calls.
                            ImageUtils.recycleBitmap(frameBitmap);
                            ImageUtils.recycleBitmap(firstBitmap);
                            ImageUtils.recycleBitmap(secondBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break prepare;
                        }
                    }
                    // Each sticker is rendered to its own full-frame PNG, using its on-screen
                    // matrix resized to the export size.
                    List list = ExportSettings.getInstance().clips;
                    if (list.size() != 0) {
                        try {
                            int height2 = ExportSettings.getInstance().getHeight();
                            int width2 = ExportSettings.getInstance().getWidth();
                            float f = ExportSettings.getInstance().scale[0];
                            float f2 = ExportSettings.getInstance().scale[1];
                            File subDirectory = FileUtils.getSubDirectory(videoCreatorService, "sticker");
                            ArrayList arrayList = new ArrayList();
                            for (int i4 = 0; i4 < list.size(); i4++) {
                                StickerItem stickerItem = (StickerItem) list.get(i4);
                                // Files are numbered by list position with five zero-padded
                                // digits. For example, the sticker at index 7 becomes
                                // STK_00007.png.
                                File file = new File(subDirectory, String.format(Locale.US, "STK_%05d.png", Integer.valueOf(i4)));
                                Matrix matrix2 = new Matrix(stickerItem.sticker.getMatrix());
                                // The sticker's own matrix is scaled by the export factors
                                // scale[0] and scale[1].
                                matrix2.postScale(f, f2);
                                Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(height2, width2, Bitmap.Config.ARGB_8888);
                                stickerItem.sticker.draw(new Canvas(bitmapCreateBitmap2), matrix2);
                                try {
                                    VideoCreatorService.saveBitmap(file, bitmapCreateBitmap2);
                                    arrayList.add(file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failure to save one sticker abandons the whole export, not
                                    // just that sticker.
                                    break prepare;
                                }
                            }
                            // The list of PNG paths replaces any earlier one. Its order matches
                            // clips, which the filter builder below walks in the same order.
                            ExportSettings.getInstance().effects = arrayList;
                        } catch (Exception e) {
                            break prepare;
                        }
                    }
                    // Reached only when no step broke out of prepare, so success is true only
                    // after every requested image was saved.
                    success = true;
                }
                // When the service was cancelled meanwhile, neither the failure handling nor
                // ffmpeg runs.
                if (!videoCreatorService.isCancelled) {
                    if (!success) {
                        // Any toast still showing is dismissed before the error toast is shown.
                        ToastHelper.cancel();
                        ToastHelper.show(videoCreatorService, R.string.cant_create_video);
                        videoCreatorService.handleFailure(false);
                    } else {
                        String tempPath = videoCreatorService.tempFileName;
                        File listFile = new File(FileUtils.getSubDirectory(videoCreatorService, "temp"), "video.txt");
                        try {
                            boolean exists = listFile.exists();
                            // The list file is deleted and recreated because the writer below
                            // opens it in append mode. Without this step, entries from an earlier
                            // export would remain in the file.
                            if (exists) {
                                listFile.delete();
                            }
                            if (!listFile.exists()) {
                                listFile.createNewFile();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Each pending item becomes one line in ffmpeg concat-demuxer syntax,
                            // such as "file /path/a.jpg". A write error is only printed, so the
                            // file may end up partial.
                            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                            for (int i5 = 0; i5 < videoCreatorService.pendingItems.size(); i5++) {
                                bufferedWriter.append(String.format(Locale.US, "file %s", videoCreatorService.pendingItems.get(i5)));
                                bufferedWriter.newLine();
                            }
                            bufferedWriter.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a list file that is missing entirely counts as a failure here.
                        if (!listFile.exists()) {
                            videoCreatorService.handleFailure(false);
                        } else {
                            String absolutePath = listFile.getAbsolutePath();
                            AtomicLong atomicLong = videoCreatorService.videoDuration;
                            // Each pending item is one frame at 30 fps, so the duration in
                            // milliseconds is count·1000/30. For example, 90 items give 90000/30 =
                            // 3000 ms.
                            long totalMillis = videoCreatorService.pendingItems.size() * 1000L;
                            int pageWidth = PageFlipRenderer.pageWidth;
                            atomicLong.set(totalMillis / 30);
                            ExportSettings exportSettings = ExportSettings.getInstance();
                            exportSettings.duration = atomicLong.get();
                            // title holds the concat list path and description the temporary
                            // output path. The command below reads them back as its first input
                            // and its output.
                            exportSettings.title = absolutePath;
                            exportSettings.description = tempPath;
                            ExportSettings exportSettings3 = ExportSettings.getInstance();
                            boolean hasOverlay = exportSettings3.isEnabled || exportSettings3.isMuted;
                            ArrayList arrayList2 = new ArrayList();
                            // -r 30 placed before -i sets the frame rate of the concat input.
                            // -safe 0 lets the concat demuxer accept absolute paths in the list.
                            arrayList2.add("-r");
                            arrayList2.add(String.valueOf(30));
                            arrayList2.add("-f");
                            arrayList2.add("concat");
                            arrayList2.add("-safe");
                            arrayList2.add("0");
                            arrayList2.add("-i");
                            arrayList2.add(exportSettings3.title);
                            // index of the next ffmpeg input after the frame list
                            int inputIndex = 1;
                            // With the overlay frame present, it becomes input 1 and the next free
                            // input index is 2.
                            if (hasOverlay) {
                                arrayList2.add("-i");
                                arrayList2.add(new File(FileUtils.getSubDirectory(videoCreatorService, "effect_frame"), "Default_effect_frame_1.png").getAbsolutePath());
                                inputIndex = 2;
                            }
                            // Sticker PNGs are added as inputs only when isDirty is set, and each
                            // one advances the index that the audio input will take.
                            if (exportSettings3.isDirty) {
                                Iterator it = ((List) exportSettings3.effects).iterator();
                                while (it.hasNext()) {
                                    arrayList2.add("-i");
                                    arrayList2.add((String) it.next());
                                    inputIndex++;
                                }
                            }
                            if (hasOverlay || exportSettings3.isDirty) {
                                arrayList2.add("-filter_complex");
                            }
                            StringBuilder sb2 = new StringBuilder();
                            // The filter string chains unlabeled overlay filters, which ffmpeg
                            // links in input order. A comma is placed before every sticker filter
                            // except a first one with no frame overlay in front of it.
                            if (hasOverlay) {
                                sb2.append("overlay=0:0");
                            }
                            if (exportSettings3.isDirty) {
                                for (int i6 = 0; i6 < exportSettings3.clips.size(); i6++) {
                                    StickerItem stickerItem2 = (StickerItem) exportSettings3.clips.get(i6);
                                    if (i6 != 0 || hasOverlay) {
                                        sb2.append(",overlay=0:0:enable='between(t,");
                                        Locale locale2 = Locale.US;
                                        // Start and end times are stored in milliseconds and
                                        // written as seconds with three decimals. For example,
                                        // 1500 becomes "1.500", so a sticker with 1500–4000 shows
                                        // between(t,1.500,4.000).
                                        sb2.append(String.format(locale2, "%.3f", Float.valueOf(stickerItem2.startTime / 1000.0f)));
                                        sb2.append(",");
                                        sb2.append(String.format(locale2, "%.3f", Float.valueOf(stickerItem2.endTime / 1000.0f)));
                                        sb2.append(")'");
                                    } else {
                                        sb2.append("overlay=0:0:enable='between(t,");
                                        Locale locale3 = Locale.US;
                                        sb2.append(String.format(locale3, "%.3f", Float.valueOf(stickerItem2.startTime / 1000.0f)));
                                        sb2.append(",");
                                        sb2.append(String.format(locale3, "%.3f", Float.valueOf(stickerItem2.endTime / 1000.0f)));
                                        sb2.append(")'");
                                    }
                                }
                            }
                            // The filter string is only added when non-empty, so with neither
                            // overlay nor stickers no filter argument follows.
                            if (!TextUtils.isEmpty(sb2.toString())) {
                                arrayList2.add(sb2.toString());
                            }
                            // -stream_loop -1 repeats the audio file without end. Together with
                            // -shortest below, the output stops when the video ends.
                            if (exportSettings3.hasMusic) {
                                arrayList2.add("-stream_loop");
                                arrayList2.add("-1");
                                arrayList2.add("-i");
                                arrayList2.add((String) exportSettings3.transform.audioPath);
                            }
                            // The audio is mapped from the input index counted above. For example,
                            // a frame overlay plus two stickers give 1 → 2 → 3 → 4, so the map is
                            // "4:a:0".
                            if (exportSettings3.hasMusic) {
                                arrayList2.add("-shortest");
                                arrayList2.add("-map");
                                arrayList2.add("0:v:0");
                                arrayList2.add("-map");
                                arrayList2.add(String.format(Locale.US, "%d:a:0", Integer.valueOf(inputIndex)));
                            } else {
                                arrayList2.add("-map");
                                arrayList2.add("0:v:0");
                            }
                            // The video is encoded as H.264 in yuv420p with stereo audio, and the
                            // ultrafast preset is added further down.
                            arrayList2.add("-strict");
                            arrayList2.add("experimental");
                            arrayList2.add("-vcodec");
                            arrayList2.add("libx264");
                            arrayList2.add("-pix_fmt");
                            arrayList2.add("yuv420p");
                            arrayList2.add("-ac");
                            arrayList2.add("2");
                            arrayList2.add("-t");
                            // -t caps the output at the duration derived from the frame count.
                            // This matters because the looped audio has no end of its own.
                            long durationMs = exportSettings3.duration;
                            String durationText;
                            // Under an hour the duration is written as MM:SS.ms, otherwise as
                            // HH:MM:SS.ms. For example, 3000 gives "00:03.000" and 3725000 gives
                            // "01:02:05.000".
                            if (durationMs < 3600000) {
                                Locale locale4 = Locale.US;
                                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                durationText = String.format(locale4, "%02d:%02d.%03d", Long.valueOf(timeUnit.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(durationMs))), Long.valueOf(timeUnit.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(durationMs))), Long.valueOf(durationMs - TimeUnit.SECONDS.toMillis(timeUnit.toSeconds(durationMs))));
                            } else {
                                Locale locale5 = Locale.US;
                                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                                durationText = String.format(locale5, "%02d:%02d:%02d.%03d", Long.valueOf(timeUnit2.toHours(durationMs)), Long.valueOf(timeUnit2.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(timeUnit2.toHours(durationMs))), Long.valueOf(timeUnit2.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(timeUnit2.toMinutes(durationMs))), Long.valueOf(durationMs - TimeUnit.SECONDS.toMillis(timeUnit2.toSeconds(durationMs))));
                            }
                            arrayList2.add(durationText);
                            arrayList2.add("-preset");
                            arrayList2.add("ultrafast");
                            // -y lets ffmpeg overwrite an existing temporary output without
                            // asking.
                            arrayList2.add("-y");
                            arrayList2.add(exportSettings3.description);
                            if (Build.VERSION.SDK_INT >= 26) {
                                StringBuilder commandLog = FileUtils.newBuilder("command = : ");
                                StringBuilder joined = new StringBuilder();
                                Iterator iterator = arrayList2.iterator();
                                if (iterator.hasNext()) {
                                    while (true) {
                                        joined.append((CharSequence) iterator.next());
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        joined.append(" ");
                                    }
                                }
                                commandLog.append(joined.toString());
                            }
                            String[] strArr = (String[]) arrayList2.toArray(new String[0]);
                            AtomicLong atomicLong2 = VideoCreatorService.ffmpegExecutionId;
                            // Any earlier execution still tracked in the shared id is cancelled
                            // before the new one starts. The id of the new run is stored so a
                            // later call can cancel it in the same way.
                            FFmpeg.cancel(atomicLong2.get());
                            atomicLong2.set(FFmpeg.executeAsync(strArr, videoCreatorService.executeCallback));
                            // The cancelled flag is cleared only after the new run is launched,
                            // and the log callback is then set to the service's own callback.
                            videoCreatorService.isCancelled = false;
                            Config.enableLogCallback(videoCreatorService.logCallback);
                        }
                    }
                }
                break;
        }
    }
}
