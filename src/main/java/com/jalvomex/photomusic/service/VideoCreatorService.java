/*
 * Runs video jobs in a foreground service. onCreate builds a progress notification with id 1001
 * and moves the service to the foreground. onStartCommand first requires at least 512 MB free on
 * external storage, then dispatches on the function-type extra. Types 1, 2 and 3 with the editor
 * action build an FFmpeg command (add looping music, trim, or change speed) from the source video
 * to a temporary path and run it asynchronously; type 0 with the project action starts the project
 * startup work, after loading stickers when a sticker path exists. Results flow through
 * logCallback, executeCallback, the static progressHandler and local broadcasts, handleFailure is
 * the shared failure path, and onDestroy cancels the notification and any running FFmpeg session.
 */
package com.jalvomex.photomusic.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AnalyticsLogger;
import unnamed.AudioCutter;
import unnamed.ExportSettings;
import unnamed.FfmpegExecCallback;
import unnamed.FfmpegLogCallback;
import unnamed.FileUtils;
import unnamed.ForegroundNotifier;
import unnamed.LocalBroadcaster;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannelHelper;
import unnamed.ProgressHandler;
import unnamed.StartupTask;
import unnamed.StickerLoadTask;
import unnamed.ToastHelper;

public class VideoCreatorService extends Service {

    public int functionType;
    /**
     * Static, so the id of the latest FFmpeg run is kept across start commands; each new editor
     * job cancels the stored id before replacing it, and onDestroy cancels it too.
     */
    public static final AtomicLong ffmpegExecutionId = new AtomicLong(0);
    public AudioCutter taskExecutor;
    /**
     * Created in onCreate; the failure paths send message 1151 to it.
     */
    public static ProgressHandler progressHandler;

    public String tempFileName;
    /**
     * Guards the project startup path: compareAndSet lets one run start and leaves the flag false
     * until handleFailure sets it back to true.
     */
    public final AtomicBoolean isReady = new AtomicBoolean(true);
    public String videoFileName;
    public String outputPath;
    public final AtomicLong videoDuration = new AtomicLong(0);
    public boolean isCancelled = false;
    /**
     * Regex for FFmpeg's progress token in log output, such as time=00:01:23.45.
     */
    public final String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public ArrayList pendingItems = new ArrayList();
    public NotificationBuilder notificationBuilder = null;
    public NotificationManager notificationManager = null;

    /**
     * Example: tempFileName "clip" gives <app directory>/clip.mp4, a path in the app directory
     * rather than the temporary path FFmpeg writes to.
     */
    public static String buildVideoPath(String tempFileName) {
        final File directory = FileUtils.getAppDirectory();
        return directory.getAbsolutePath() + File.separator + tempFileName + ".mp4";
    }

    /**
     * Replaces any existing file and writes the bitmap as PNG, which is lossless, so the quality
     * value 80 is ignored. It then recycles the bitmap, so the caller must not use it afterward.
     * If writing throws, the stream is still closed but the bitmap is not recycled.
     */
    public static void saveBitmap(final File outputFile, final Bitmap bitmap) throws IOException {
        if (outputFile.exists()) {
            outputFile.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);

        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Scales each axis on its own by target size over bitmap size, so aspect ratio is not kept: a
     * 500x1000 bitmap against a 1000 by 1000 export gets scale 2 on x and 1 on y. postScale
     * composes with whatever transform the matrix already holds rather than replacing it.
     */
    public static void drawScaledBitmap(Bitmap bitmap, Canvas canvas, Matrix matrix, Paint paint) {
        float video_w = (float) ExportSettings.getInstance().getHeight();
        float video_h = (float) ExportSettings.getInstance().getWidth();

        float scale_x = video_w / bitmap.getWidth();
        float scale_y = video_h / bitmap.getHeight();
        matrix.postScale(scale_x, scale_y);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public final FfmpegLogCallback logCallback = new FfmpegLogCallback(this);
    public final FfmpegExecCallback executeCallback = new FfmpegExecCallback(this);

    /**
     * With notify true it also deletes the file named by the outputPath field and shows a toast.
     * In every case it signals the handler, releases isReady for the next project start,
     * broadcasts the failure and logs the function type.
     */
    public final void handleFailure(boolean notify) {
        if (notify) {
            if (!TextUtils.isEmpty(this.outputPath)) {
                File file = new File(this.outputPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            ToastHelper.cancel();
            ToastHelper.show(this, R.string.cant_create_video_please_try_again_later);
        }
        if (progressHandler != null) {
            progressHandler.sendEmptyMessage(1151);
        }
        this.isReady.set(true);
        LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_FAILED_CREATE_VIDEO"));
        AnalyticsLogger.logCreateFailure(this.functionType);
    }

    /**
     * Progress is on a 0 to 100 scale; updates are skipped once isCancelled is set or before
     * onCreate has built the builder and manager.
     */
    public final void updateProgress(int progress) {
        if (!this.isCancelled && notificationBuilder != null && notificationManager != null) {
            notificationBuilder.progressMax = 100;
            notificationBuilder.progress = progress;
            notificationBuilder.progressIndeterminate = false;
            notificationManager.notify(1001, notificationBuilder.build());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        taskExecutor = new AudioCutter(11);

        progressHandler = new ProgressHandler(this);
        isReady.set(true);

        notificationManager = (NotificationManager) getSystemService("notification");
        // On Android 8 and later a notification must be posted to a registered channel, so the
        // channel is created before the builder is used.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
            NotificationChannel NotificationChannelCreate = NotificationChannelHelper.create(this);
            NotificationChannelHelper.configureDefaults(NotificationChannelCreate);
            NotificationChannelHelper.applyNotificationSettings(NotificationChannelCreate);
            notificationManager.createNotificationChannel(NotificationChannelCreate);
        }
        notificationBuilder = new NotificationBuilder(this, "channel_id_create");

        notificationBuilder.contentTitle = NotificationBuilder.formatText(this.getString(R.string.creating_video));
        notificationBuilder.contentText = NotificationBuilder.formatText(this.getString(R.string.making_in_process));
        notificationBuilder.notification.icon = R.drawable.ic_app_df;
        // Posts notification 1001 at 0% before the service goes foreground with the same id.
        updateProgress(0);
        // Below Android 10 startForeground is called directly, and from Android 10 on
        // ForegroundNotifier.show is used; any exception is printed and swallowed.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                startForeground(1001, notificationBuilder.build());
            }
            else {
                ForegroundNotifier.show(this, notificationBuilder.build());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        if (intent != null && intent.getAction() != null) {
            // Free space in MB is available blocks times block size divided by 1048576. For
            // example, 100000 blocks of 4096 bytes is 409,600,000 bytes, about 390 MB, which is
            // under 512, so the not-enough-space broadcast goes out and no job runs.
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = fs.getBlockSizeLong();
            long availableBlocks = fs.getAvailableBlocksLong();
            // At least 512 MB of free storage is required
            if (((availableBlocks * blockSize) / 1048576) < 512) {
                LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_NOT_ENOUGH_SPACE"));
                return START_NOT_STICKY;
            } else {
                // A missing extra yields -1, which matches no branch below, so the intent is
                // ignored. Types 1 to 3 need the editor action and type 0 needs the project
                // action; any other combination does nothing.
                this.functionType = intent.getIntExtra("com.extra.EXTRA_FUNCTION_TYPE", -1);

                if (this.functionType != 0) {
                    if (this.functionType == 1 || this.functionType == 2 || this.functionType == 3) {
                        if (intent.getAction().equals("com.action.ACTION_SERVICE_EDITOR_EXTRA")) {
                            String sourcePath;
                            AtomicLong duration;
                            File directoryFile;
                            String str;
                            duration = new AtomicLong(0);
                            sourcePath = intent.getStringExtra("INTENT_EXTRA_VIDEO_PATH");

                            // A missing source file broadcasts failure and signals the handler
                            // directly instead of calling handleFailure, so isReady and the
                            // analytics log are left untouched.
                            File file = new File(sourcePath);
                            if (file.exists()) {
                                String name = file.getName();
                                String lowerCase = new File(name).getName();
                                int lastIndexOf = lowerCase.lastIndexOf('.');
                                if (lastIndexOf != -1) {
                                    lowerCase.substring(lastIndexOf + 1);
                                }
                                // The command writes to this temporary path, not to the outputPath
                                // field set further down; the old temporary file is deleted and
                                // FileUtils.cleanUp runs before the new job.
                                String outputPath = FileUtils.getTempVideoPath(this);
                                directoryFile = new File(outputPath);
                                if (directoryFile.exists()) {
                                    directoryFile.delete();
                                }
                                FileUtils.cleanUp(this);
                                // Duration is in milliseconds, or -1 if absent; only the trim
                                // command uses it, and it is copied into videoDuration below.
                                duration.set(intent.getLongExtra("INTENT_EXTRA_DURATION", -1));
                                if (this.functionType == 1) {
                                    str = intent.getStringExtra("INTENT_EXTRA_MUSIC_PATH");
                                    intent.getFloatExtra("INTENT_EXTRA_MUSIC_VOLUME", 1.0f);
                                    intent.getFloatExtra("INTENT_EXTRA_MUSIC_SPEED", 1.0f);
                                    // Loops the music input without end (-stream_loop -1) and
                                    // relies on -shortest so the output stops with the video,
                                    // mapping video from the first input and audio from the
                                    // second.
                                    str = String.format(Locale.US, "-i \"%s\" -stream_loop -1 -i \"%s\" -c:v copy -c:a aac -shortest -map 0:v:0  -map 1:a:0 -vcodec libx264 -pix_fmt yuv420p -ac 2 -preset ultrafast -y \"%s\"", sourcePath, str, outputPath);
                                } else if (this.functionType == 2) {
                                    long startTime = intent.getLongExtra("INTENT_EXTRA_START_TIME", 0);
                                    long dur = duration.get();
                                    // Times arrive in milliseconds and go to FFmpeg in seconds
                                    // with three decimals: start 1500 and duration 4000 give -ss
                                    // 1.500 and -t 4.000. Placing -ss before -i seeks the input
                                    // before decoding.
                                    float videoStartTimeF = startTime / 1000f;
                                    float videoDurationF = dur / 1000f;
                                    List<String> command = new ArrayList<>();
                                    command.add("-ss");
                                    command.add(String.format(Locale.US, "%.3f", videoStartTimeF));
                                    command.add("-accurate_seek");
                                    command.add("-i");
                                    // Paths are quoted because the list is joined with spaces into
                                    // one command string.
                                    command.add(String.format(Locale.US, "\"%s\"", sourcePath));
                                    command.add("-t");
                                    command.add(String.format(Locale.US, "%.3f", videoDurationF));
                                    command.add("-c:v");
                                    command.add("libx264");
                                    command.add("-pix_fmt");
                                    command.add("yuv420p");
                                    command.add("-ac");
                                    command.add("2");
                                    command.add("-preset");
                                    command.add("ultrafast");
                                    command.add("-y");
                                    command.add(String.format(Locale.US, "\"%s\"", outputPath));
                                    str = TextUtils.join(" ", command);
                                } else if (this.functionType == 3) {
                                    float speed = intent.getFloatExtra("INTENT_EXTRA_SPEED", 1.0f);
                                    // Video timestamps are scaled by the inverse of the speed,
                                    // while audio tempo uses the speed itself. Speed 2.0 gives
                                    // setpts=0.500*PTS and atempo=2.000, and both halve the
                                    // playback time.
                                    float speedVideo =  (1.0f / speed);
                                    float speedMusic = speed;

                                    str = String.format(Locale.US, "-i \"%s\" -vf \"setpts=%.3f*PTS\" -af \"atempo=%.3f\" -vcodec libx264 -pix_fmt yuv420p -ac 2 -preset ultrafast -y \"%s\"", sourcePath, speedVideo, speedMusic, outputPath);
                                } else {
                                    throw new IllegalStateException("Unexpected value: " + this.functionType);
                                }

                                // The final file name and path are chosen here, separately from
                                // the temporary FFmpeg output.
                                this.videoFileName = FileUtils.generateFileName();
                                this.outputPath = buildVideoPath(this.videoFileName);

                                this.videoDuration.set(duration.get());

                                if (!TextUtils.isEmpty(sourcePath)) {
                                    // Any earlier FFmpeg run is cancelled first, so only the
                                    // latest editor job keeps running. The returned id is stored
                                    // for later cancellation, and the log callback is attached
                                    // after the start.
                                    FFmpeg.cancel(ffmpegExecutionId.get());
                                    ffmpegExecutionId.set(FFmpeg.executeAsync(str, this.executeCallback));
                                    this.isCancelled = false;
                                    Config.enableLogCallback(this.logCallback);
                                } else {
                                    handleFailure(false);
                                }
                            } else {
                                LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_FAILED_CREATE_VIDEO"));
                                progressHandler.sendEmptyMessage(1151);
                                return START_NOT_STICKY;
                            }
                        }
                    }
                } else if (intent.getAction().equals("com.action.ACTION_SERVICE_PROJECT_MAIN")) {
                    // Only one project startup is launched while isReady is true; later project
                    // intents are ignored until the flag is set back.
                    if (this.isReady.compareAndSet(true, false)) {
                        StartupTask startupTask = new StartupTask(this, 0);
                        String StickerPath = FileUtils.getSubDirectory(this, "sticker").getAbsolutePath();
                        if (!TextUtils.isEmpty(StickerPath)) {
                            // When a sticker directory path exists, stickers load on the thread
                            // pool with the startup task as their callback; otherwise the startup
                            // task runs at once.
                            StickerLoadTask stickerLoadAsyncTask = new StickerLoadTask(StickerPath);
                            stickerLoadAsyncTask.callback = startupTask;
                            stickerLoadAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            startupTask.execute();
                        }
                    }

                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Removes the progress notification posted under id 1001, stops any running FFmpeg session
        // and detaches the log callback, so FFmpeg no longer reports into this destroyed service.
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(1001);
        }
        FFmpeg.cancel(ffmpegExecutionId.get());
        Config.enableLogCallback(null);
        super.onDestroy();
    }

}
