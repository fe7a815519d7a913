/*
 * An IntentService that builds a slideshow video with FFmpeg on its worker thread, optionally with
 * a looping music track and a frame image laid over it. onHandleIntent shows a low-importance
 * notification and writes an audio concat list that repeats the chosen track until it covers the
 * video. It joins that list into audio.mp3, then waits for the audio and for
 * SerCreatorIma.creationDone, writes an image concat list with per-image durations, and runs one
 * final FFmpeg command. runFfmpeg serves both FFmpeg steps and tells them apart by audioPending:
 * after the audio step it registers the mp3, and after the video step it registers the output,
 * resets shared MyApplication state and broadcasts "Finish_create". A "STOP" preference of 1 ends
 * the wait loops early and, before or after an FFmpeg run, leads to cancelCreation.
 */
package com.jalvomex.photomusic.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import unnamed.PrefHelper;
import unnamed.CancelReceiver;
import unnamed.MediaUtils;
import unnamed.ThemeStyle;
import unnamed.NotificationBuilder;
import unnamed.LogCallback;
import unnamed.PathUtils;
import unnamed.FileUtils;

public class SerVideoCre extends IntentService {

    public MyApplication application;
    public NotificationManager notificationManager = null;

    /**
     * Set true by cancelCreation.
     */
    public boolean cancelled = false;
    /**
     * Set true once the final video FFmpeg step succeeds.
     */
    public boolean finished = false;

    /**
     * Regex for an FFmpeg progress token such as time=00:00:12.34.
     */
    public String progressPattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public NotificationBuilder notificationBuilder = null;

    public String fileName = null;
    public String outputPath;    //đường dẫn lưu video

    /**
     * In seconds: passed to FFmpeg's -t and multiplied by 1000 where milliseconds are needed.
     */
    public float videoDuration;       //time video
    public File audioFile;
    public boolean audioFinished = false;
    public File audioListFile;
    /**
     * True from the start of the audio FFmpeg step until runFfmpeg sees it succeed, then
     * audioFinished takes over; if still true after that run, the step failed.
     */
    public boolean audioPending = false;
    /**
     * Registered for the "cancel_video" action in onHandleIntent and unregistered in onDestroy.
     */
    public CancelReceiver cancelReceiver = new CancelReceiver(this);
    public int frameIndex;
    public static final int NO_FLAG = 0;

    public SerVideoCre() {
        // IntentService uses this name for its worker thread.
        super(SerVideoCre.class.getName());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The super call lets IntentService queue the intent for onHandleIntent; START_NOT_STICKY
        // keeps the system from recreating the service after it is killed.
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Resets the shared theme and music selection so the next creation starts from defaults.
        application.theme = ThemeStyle.Shine;
        application.setCallback(null);
        // Needs the registration made at the start of onHandleIntent; unregisterReceiver throws
        // for a receiver that was never registered.
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Registered here on the worker thread, so a cancel broadcast can arrive while the long
        // FFmpeg call blocks.
        registerReceiver(cancelReceiver, new IntentFilter("cancel_video"));
        this.application = MyApplication.instance;
        fileName = intent.getStringExtra(Intent.EXTRA_TEXT);
        // A missing EXTRA_TEXT makes fileName null, and string concatenation then appends the text
        // "null".
        outputPath = PathUtils.getOutputDir() + File.separator + fileName;

        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; IMPORTANCE_LOW posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel("chanel_id_create", "chanel_id_create", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("video creator description");
                notificationChannel.enableVibration(false);
                this.notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The builder must use the channel id created above, or the notification has no channel on
        // API 26+.
        this.notificationBuilder = new NotificationBuilder(this.getApplicationContext(), "chanel_id_create");
        this.notificationBuilder.setTitle(this.getString(R.string.creatting_video));
        this.notificationBuilder.setText(this.getString(R.string.making_process));
        this.notificationBuilder.notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.show();

        Config.enableLogCallback(new LogCallback(this, 10));

        long currentTimeMillis = System.currentTimeMillis();
        // Example: 10 images, zoomScale 3.0 and zoomStep 0.1 give 30.0 - 2.1 = 27.9 seconds.
        videoDuration = (float) application.selectedImages.size() * application.zoomScale - ((float) MyApplication.zoomStep * 21.0f);
        //tạo file txt em têm audio
        audioListFile = new File(PathUtils.getTempDir(getApplicationContext()), "audio.txt");
        //tạo file audio là mp3
        audioFile = new File(PathUtils.getTempDir(getApplicationContext()), "audio.mp3");
        // Both files are removed first so the append loop starts from an empty list and no earlier
        // audio.mp3 remains.
        audioFile.delete();
        audioListFile.delete();
        //music
        if (application.callback != null) {
            int index = 0;
            // Repeats the same track until the listed length covers the video. With 27900 ms and
            // a song duration of 10000, lines for index 0 to 3 are written (4 copies). duration
            // must be positive or this loop never exits.
            while (true) {
                //ghi vào file audioListFile đường dẫn item music
                String audioPath = String.format("file '%s'", application.callback.path);
                String path = PathUtils.getTempDir(getApplicationContext());
                if (!new File(path).exists()) {
                    new File(path).mkdirs();
                }
                // Same file as audioListFile; FileWriter in append mode adds one "file '...'" line
                // per pass.
                File file = new File(path, "audio.txt");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter bfw = new BufferedWriter(new FileWriter(file, true));
                    bfw.append(audioPath);
                    bfw.newLine();
                    bfw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (videoDuration * 1000.0f <= application.callback.duration * index) {
                    //add music
                    String[] cmd = {"-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", audioFile.getAbsolutePath()};
                    // Must be set before runFfmpeg, which reads it to treat this run as the audio
                    // step.
                    audioPending = true;
                    runFfmpeg(cmd);
                    break;
                }
                index++;
            }
        } else {
            // With no music, the audio wait below ends on its first check.
            audioFinished = true;
        }

        //đợi audio
        while (true) {
            // FFmpeg.execute is synchronous, so a successful audio step has already set
            // audioFinished here; a pref value of 1 also ends the wait. A failed audio step
            // leaves audioPending set, and no video is made.
            int prefInt = (Integer) PrefHelper.getInstance(getApplicationContext()).get("STOP", Integer.valueOf(0));
            if (prefInt == 1) {
                break;
            }
            if (audioFinished) {
                break;
            }
            if (audioPending) {
                return;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        //nếu đã nén xong ảnh
        while (true) {
            // Second wait: polls every 300 ms for the static flag set elsewhere by SerCreatorIma,
            // or a STOP value of 1.
            int prefInt = (Integer) PrefHelper.getInstance(getApplicationContext()).get("STOP", Integer.valueOf(0));
            if (prefInt == 1) {
                break;
            }
            if (SerCreatorIma.creationDone) {
                break;
            } else {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                }
            }
        }
        Log.e("createVideo", "video create start");
        //event create video
        File file2 = new File(PathUtils.getTempDir(getApplicationContext()), "video.txt");
        // Cleared so the appends below do not extend a list from an earlier run.
        file2.delete();
        for (int i = 0; i < application.recentImages.size(); i++) {
            // Skips an image equal to the one before it: [a, a, b] writes entries for a and b
            // only. A last path equal to its predecessor is skipped too, so no entry gets the
            // isLast handling.
            if (i <= 0 || !application.recentImages.get(i).equals(application.recentImages.get(i - 1))) {
                //kiểm tra có phải ảnh đầu tiên k
                boolean isFirst = (i == 0);
                boolean isLast = i == application.recentImages.size() - 1;
                //thêm vào file
                String imagePath = String.format("file '%s'", application.recentImages.get(i));
                String path = PathUtils.getTempDir(getApplicationContext());
                if (!new File(path).exists()) {
                    new File(path).mkdirs();
                }
                File file22 = new File(path, "video.txt");
                Log.d("FFMPEG", "File append " + imagePath);
                if (!file22.exists()) {
                    try {
                        file22.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter bfw = new BufferedWriter(new FileWriter(file22, true));
                    bfw.append(imagePath);
                    bfw.newLine();
                    // First, last and any path ending in img00.jpg get zoomBase seconds; every
                    // other image gets zoomStep.
                    if (isFirst || isLast) {
                        bfw.append("duration " + MyApplication.zoomBase);
                    } else {
                        if (imagePath.endsWith("img00.jpg'")) {
                            bfw.append("duration " + MyApplication.zoomBase);
                        } else {
                            bfw.append("duration " + MyApplication.zoomStep);
                        }
                    }
                    bfw.newLine();
                    // FFmpeg's concat demuxer does not apply the duration of the final entry
                    // unless the file is listed once more, so the last image is repeated without a
                    // duration line.
                    if (isLast) {
                        //thêm img cuối vì k có tgian
                        bfw.append(imagePath);
                    }
                    bfw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //Tạo create ffmpeg
        String path8 = new File(PathUtils.getTempDir(getApplicationContext()), "video.txt").getAbsolutePath();
        // Three cases: no music gives a silent slideshow; music with currentIndex set adds the
        // frame overlay and audio; music alone adds audio. Both music cases cut the output to
        // videoDuration with -t.
        String[] cmd1;

        if (application.callback == null) {
            // Input rate is 30 / zoomScale, e.g. 10.0 frames per second for zoomScale 3.0, and the
            // output is resampled to 30.
            cmd1 = new String[]{"-r", FileUtils.newBuilder("").append((float) 30 / application.zoomScale).toString(), "-f", "concat", "-safe", "0", "-i", path8, "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputPath};
        } else if (application.currentIndex != -1) {
            // The frame PNG is rendered only if the temp image does not exist yet, so an existing
            // file is reused as is.
            if (!PathUtils.getTempImagePath(getApplicationContext()).exists()) {
                try {
                    // currentIndex serves as a drawable resource id here; any exception leaves the
                    // PNG unwritten and the FFmpeg run below without that input.
                    Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), application.currentIndex);
                    // Scaled so its width equals screenHeight and its height equals screenWidth.
                    if (bitmap7.getWidth() != MyApplication.screenHeight || bitmap7.getHeight() != MyApplication.screenWidth) {
                        bitmap7 = Bitmap.createScaledBitmap(bitmap7, MyApplication.screenHeight, MyApplication.screenWidth, true);
                    }
                    FileOutputStream outputStream = new FileOutputStream(PathUtils.getTempImagePath(getApplicationContext()));
                    try {
                        bitmap7.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    // Frees the bitmap's pixel memory right after it is written, before the heavy
                    // encode.
                    bitmap7.recycle();
                    System.gc();
                } catch (Exception e) {

                }
            }
            // Inputs are 0 = image list, 1 = frame PNG, 2 = audio; overlay at 0:0 places the frame
            // over the slideshow from the top-left corner.
            cmd1 = new String[]{"-f", "concat", "-safe", "0",
                    "-i", path8, "-i", PathUtils.getTempImagePath(getApplicationContext()).getAbsolutePath(),
                    "-i", audioFile.getAbsolutePath(), "-filter_complex",
                    "overlay= 0:0", "-strict", "experimental",
                    "-r", FileUtils.newBuilder("").append((float) 30 / application.zoomScale).toString(), "-t", FileUtils.newBuilder("").append(videoDuration).toString(),
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    "-ac", "2", outputPath};
        } else {
            // add nhạc vào ảnh
            cmd1 = new String[]{"-f", "concat", "-safe", "0",
                    "-i", path8, "-i", audioFile.getAbsolutePath(),
                    "-strict", "experimental", "-r", "30", "-t", FileUtils.newBuilder("").append(videoDuration).toString(), "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", outputPath};
        }
        //create video
        System.gc();
        // Last STOP check before the long encode; a stop here cancels instead of starting FFmpeg.
        if ((Integer) PrefHelper.getInstance(getApplicationContext()).get("STOP", Integer.valueOf(0)) == 1)
            cancelCreation();
        else
            runFfmpeg(cmd1);
    }

    /**
     * Runs an ffmpeg command and handles its result.
     */
    public final void runFfmpeg(String[] cmd) {
        // FFmpeg.execute blocks this worker thread until the run ends and returns its exit code.
        int rc = FFmpeg.execute(cmd);
        if (rc == Config.RETURN_CODE_SUCCESS) {

            int prefInt1 = (Integer) PrefHelper.getInstance(getApplicationContext()).get("STOP", Integer.valueOf(0));
            // A STOP set during the run discards even a successful result.
            if (prefInt1 == 1) {
                application.setCallback(null);
                application.isActive = true;
                cancelCreation();
            } else {
                // Audio step: mark it done so the wait loop in onHandleIntent can go on to the
                // video step.
                if (audioPending) {      //audio Pending
                    audioPending = false;
                    audioFinished = true;
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                    // The mp3's measured length is stored with its media row.
                    int duration = MediaUtils.getDuration(audioFile.getAbsolutePath());
                    values.put("duration", duration);
                    Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath()), values);
                    //nofity fileetc


                    final String path = audioFile.getAbsolutePath();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                } else {
                    finished = true;
                    try {
                        // From API 30 only a scan request is sent; below that a video row is
                        // inserted first and its content URI is scanned.
                        if (Build.VERSION.SDK_INT >= 30) {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputPath))));
                        } else {
                            File file = new File(outputPath);
                            long length = file.length();
                            ContentValues cv = new ContentValues();
                            cv.put(MediaStore.MediaColumns.DATA, outputPath);
                            cv.put(MediaStore.MediaColumns.SIZE, length);
                            cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/*");
                            cv.put(MediaStore.Video.Media.ARTIST, "artist");
                            // Milliseconds, e.g. 27.9 s stored as 27900.
                            cv.put(MediaStore.Video.Media.DURATION, videoDuration * 1000);
                            Uri video = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, video));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Update and reset value
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                    // Removes notification 1001 now that the video is done.
                    notificationManager.cancel(1001);
                    application.releaseMemory();
                    // -1 turns off the frame-overlay case, and zoomScale 3.0 is restored for the
                    // next creation.
                    application.currentIndex = -1;
                    application.setZoomScale(3.0f);
                    application.theme = ThemeStyle.Shine;
                    application.isActive = true;

                    // Carries the finished file's path to any receiver of "Finish_create".
                    this.sendBroadcast(new Intent("Finish_create").putExtra("File_path", outputPath));
                    stopSelf();
                }
            }
            Log.d("lynah", "Success ffmpeg  ");

        } else if (rc == Config.RETURN_CODE_CANCEL) {
        } else {
            // Any code other than success or cancel deletes the partial output and shows a toast
            // on the main thread.
            if (outputPath != null) {
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            // This runs on the service's worker thread, which has no message loop for a toast.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), "Can not create video, please try again later!", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Called from onHandleIntent and runFfmpeg when STOP is 1: stops FFmpeg, removes the output
     * file if it exists and reports the deletion through FileUtils, then ends the service.
     */
    public final void cancelCreation() {
        cancelled = true;
        FFmpeg.cancel();
        if (outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
                FileUtils.notifyFileDeleted(getApplicationContext(), outputPath);
            }
        }
        stopSelf();
    }
}
