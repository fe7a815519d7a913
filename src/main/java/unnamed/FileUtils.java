package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvomex.photomusic.MyApplication2;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File and string helpers.
 */
public final class FileUtils {

    /**
     * A builder that starts with the given text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The app's working folder of the given name (image, sticker, effect_frame, temp...), made if
     * missing, inside the app's external files folder (the internal one when there is none).
     */
    public static File getSubDirectory(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File directory = new File(root, name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Where made videos are saved: the "VideoMaker" folder of the shared Movies folder, made if
     * missing.
     */
    public static File getAppDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoMaker");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * The file ffmpeg writes an export into before it is moved to the save folder.
     */
    public static String getTempVideoPath(Context context) {
        return new File(getSubDirectory(context, "temp"), "temp_video.mp4").getAbsolutePath();
    }

    /**
     * A file name (without extension) for a new video, from the current time, such as
     * "Video_20240131_154502".
     */
    public static String generateFileName() {
        return "Video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Before a frame generation run writes into keepFolder: deletes the frames of earlier runs,
     * the other folders next to it under the "image" folder.
     */
    public static void prepare(Context context, String keepFolder) {
        File keep = new File(keepFolder);
        File[] runs = context != null ? getSubDirectory(context, "image").listFiles() : null;
        if (runs == null) {
            return;
        }
        for (File run : runs) {
            if (run.isDirectory() && !run.equals(keep)) {
                IoUtils.deleteRecursively(run);
            }
        }
    }

    /**
     * Deletes the working files of an export: the frames, sticker and frame overlays, the concat
     * list and the temp video. Other files of the temp folder (such as a cut track) stay.
     */
    public static void cleanUp(Context context) {
        FileCleaner.clean(getSubDirectory(context, "image"));
        FileCleaner.clean(getSubDirectory(context, "sticker"));
        FileCleaner.clean(getSubDirectory(context, "effect_frame"));
        new File(getSubDirectory(context, "temp"), "video.txt").delete();
        new File(getTempVideoPath(context)).delete();
    }

    /**
     * Has the media scanner add a saved video to the media store; listener (may be null) is told
     * when it is done.
     */
    public static void addToMediaStore(Context context, VideoItem videoItem, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{videoItem.path}, new String[]{"video/mp4"}, listener);
    }

    /**
     * Shows the frame of a video at timeMs (-1: the default frame) in imageView, through Glide.
     */
    public static void loadVideoFrame(Context context, String path, ImageView imageView, long timeMs) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(RequestOptions.frameOf(timeMs == -1 ? -1 : timeMs * 1000))
                .into(imageView);
    }

    /**
     * Runs the task on the activity's main thread (at once when called there).
     */
    public static void runWhenReady(Activity activity, Task task) {
        activity.runOnUiThread(task::execute);
    }

    /**
     * Called after the user moves to another screen: gives the full-screen ad its chance.
     */
    public static void showFullAd(Activity activity) {
        AdLoader.showFullAd(activity);
    }

    /**
     * Puts a banner ad in the container when one loads; here no ad ever loads, so the container
     * stays hidden.
     */
    public static void loadBanner(Activity activity, View container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * A content:// uri of the app's file provider for the file.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Offers the video to other apps; with a package name only that app is asked, else the
     * system chooser.
     */
    public static void shareFile(Context context, String packageName, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent launch;
        if (packageName != null) {
            intent.setPackage(packageName);
            launch = intent;
        } else {
            launch = Intent.createChooser(intent, null);
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /**
     * True when there is no video file to play at the path (missing or empty).
     */
    public static boolean isUnplayable(String path) {
        if (path == null) {
            return true;
        }
        File file = new File(path);
        return !file.exists() || file.length() == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Closes the resource after a block that ended with error (null when it ended normally); a
     * failure to close is added to error instead of replacing it.
     */
    public static void closeFinally(Closeable closeable, Throwable error) {
        if (closeable == null) {
            return;
        }
        if (error == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }

    /**
     * The file a track cut in MusicPickerFragment is written to, in the app's "music" folder.
     */
    public static String getOutputFile(Context context) {
        return new File(getSubDirectory(context, "music"), "Default_cut_music.aac").getAbsolutePath();
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Title of a locked track: "album - title", or the plain title when there is no album name.
     */
    public static String formatTitle(Context context, String albumName, String title) {
        return isBlank(albumName) ? title : albumName + " - " + title;
    }

    /**
     * A readable file path for a picked file: the path of a file URI, the media store's path of a
     * content URI, else a copy of the content in the temp folder. Null when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex("_data");
                if (dataIndex != -1 && !isBlank(cursor.getString(dataIndex)) && new File(cursor.getString(dataIndex)).canRead()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isBlank(name)) {
            name = "picked_audio";
        }
        File copy = new File(getSubDirectory(context, "temp"), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Copies everything in to out; neither is closed.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The bundled track at index (MusicLibrary.BUNDLED_TRACKS, wrapped into range).
     */
    public static AudioItem loadMusic(Context context, int index) {
        int[] tracks = MusicLibrary.BUNDLED_TRACKS;
        return fromRawResource(context, tracks[Math.floorMod(index, tracks.length)]);
    }

    /**
     * Length in ms of the bundled track at index, 0 when it cannot be read.
     */
    public static long getMusicDuration(int index) {
        int[] tracks = MusicLibrary.BUNDLED_TRACKS;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (AssetFileDescriptor fd = MyApplication2.application.getResources().openRawResourceFd(tracks[Math.floorMod(index, tracks.length)])) {
            retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : 0L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A bundled track (res/raw) as a playable file: copied once into the "music_library" folder,
     * titled with its resource name, with its length in durationMs. Null when it cannot be copied.
     */
    public static AudioItem fromRawResource(Context context, int rawId) {
        String name = context.getResources().getResourceEntryName(rawId);
        File file = new File(getSubDirectory(context, "music_library"), name + ".m4a");
        try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(rawId)) {
            if (!file.exists() || file.length() != fd.getLength()) {
                try (InputStream in = context.getResources().openRawResource(rawId);
                     OutputStream out = new FileOutputStream(file)) {
                    copyStream(in, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        AudioItem item = new AudioItem(name, file.getAbsolutePath(), false);
        item.durationMs = LocalBroadcaster.getDuration(file.getAbsolutePath());
        item.duration = item.durationMs;
        return item;
    }

    /**
     * Loads the screen's banner into container, unless the user is ad-free (then the container
     * is hidden).
     */
    public static void loadBanner(Activity activity, FrameLayout container) {
        if (AdFreeChecker.isAdFree(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        BannerAdConfig config = new BannerAdConfig(activity);
        config.container = container;
        config.adUnitId = activity.getString(R.string.smart_banner_ad_id);
        config.size = BannerAdLoader.computeSize(activity);
        new BannerAdLoader(config, 0).load();
    }

    /**
     * A count given as digits, written with the device locale's digits and grouping ("1234" is
     * "1,234" in English); text that is not a number is returned as it is.
     */
    public static String formatCount(String count) {
        try {
            return NumberFormat.getIntegerInstance().format(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * Empties the app's working folder of the given name, or with null every working folder
     * (image, sticker, effect_frame, temp).
     */
    public static void deleteFiles(Context context, String name) {
        String[] names = name != null ? new String[]{name} : new String[]{"image", "sticker", "effect_frame", "temp"};
        for (String folder : names) {
            FileCleaner.clean(getSubDirectory(context, folder));
        }
    }

    /**
     * Deletes the file if it is there; true when it is gone afterwards.
     */
    public static boolean deleteFile(File file) {
        return !file.exists() || file.delete();
    }

    /**
     * Tells the media store that the file at path was deleted, so galleries drop it.
     */
    public static void notifyFileDeleted(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Shows the native ad in its ad view.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView adView) {
        adView.setNativeAd(ad);
        adView.setVisibility(View.VISIBLE);
    }
}
