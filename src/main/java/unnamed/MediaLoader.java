/*
 * Loads local media from MediaStore as lists of app item beans, choosing images, audio or video by
 * the type given at construction. Each branch queries the content resolver newest first and keeps
 * only rows whose file path is non-empty, exists and has bytes. It also requires a MIME type from
 * LocalBroadcaster of the matching family. call() runs loadItems, so the work happens on whatever
 * thread invokes the task. Any exception is printed and the items gathered up to that point are
 * returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;

public final class MediaLoader extends ContextTask {
    /**
     * 0 selects images, 1 selects audio and any other value selects video.
     */
    public final int type;

    public MediaLoader(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Builds a new list on every call; rows are added in cursor order, so results stay sorted by
     * modification time, newest first.
     */
    public final ArrayList loadItems() {
        switch (this.type) {
            case 0:
                ArrayList<SelectableItem> localImageList = new ArrayList<>();
                Context imageContext = this.context;
                if (imageContext != null) {
                    try {
                        ContentResolver contentResolver = imageContext.getContentResolver();
                        // A missing resolver yields an empty list rather than an exception.
                        if (contentResolver == null) {
                            return new ArrayList();
                        }
                        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "bucket_display_name", "date_modified"}, null, null, "date_modified DESC");
                        while (cursor != null && cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws for an absent column; the outer catch
                            // then returns the items collected so far.
                            String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            ContentUris.withAppendedId(Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                if (file.exists() && file.length() > 0) {
                                    // A row without an album name is grouped by its parent
                                    // directory instead, for example "/sdcard/DCIM/a.jpg" groups
                                    // under "/sdcard/DCIM".
                                    if (TextUtils.isEmpty(bucketName)) {
                                        bucketName = file.getParent();
                                    }
                                    String mimeType = LocalBroadcaster.getMimeType(path, "image/*");
                                    // The suffix tests run on the lowercased path, so "SCAN.TIFF"
                                    // is dropped along with gif, bmp and tif files.
                                    if (mimeType != null && mimeType.contains("image/") && !path.toLowerCase().endsWith("gif") && !path.toLowerCase().endsWith("bmp") && !path.toLowerCase().endsWith("tif") && !path.toLowerCase().endsWith("tiff")) {
                                        localImageList.add(new SelectableItem(id, path, bucketName, dateModified));
                                    }
                                }
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return localImageList;
            case 1:
                ArrayList<AudioItem> localAudioList = new ArrayList<>();
                Context audioContext = this.context;
                if (audioContext != null) {
                    try {
                        // On API 29 and later the external volume URI is requested by name; older
                        // releases use the static constant.
                        Cursor cursor = audioContext.getContentResolver().query(Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_display_name", "_data", "album_id", "duration", "date_added"}, null, null, "date_modified DESC");
                        while (cursor != null && cursor.moveToNext()) {
                            int idIndex = cursor.getColumnIndex("_id");
                            int displayNameIndex = cursor.getColumnIndex("_display_name");
                            int dataIndex = cursor.getColumnIndex("_data");
                            int albumIdIndex = cursor.getColumnIndex("album_id");
                            int durationIndex = cursor.getColumnIndex("duration");
                            int dateAddedIndex = cursor.getColumnIndex("date_added");
                            long id = cursor.getLong(idIndex);
                            cursor.getString(displayNameIndex);
                            String path = cursor.getString(dataIndex);
                            long albumId = cursor.getLong(albumIdIndex);
                            int duration = cursor.getInt(durationIndex);
                            cursor.getLong(dateAddedIndex);
                            if (!FileUtils.isEmpty(path)) {
                                String mimeType = LocalBroadcaster.getMimeType(path, "audio/*");
                                if (mimeType != null && mimeType.contains("audio/")) {
                                    File file = new File(path);
                                    // MediaStore durations are in milliseconds, so clips shorter
                                    // than one second are skipped.
                                    if (duration >= 1000 && file.exists() && file.length() > 0) {
                                        String name = file.getName();
                                        name.getClass();
                                        // The title comes from the file name with its last
                                        // extension removed: "song.live.mp3" becomes "song.live",
                                        // and a name without a dot is kept whole.
                                        String title = new File(name).getName();
                                        int lastIndexOf = title.lastIndexOf('.');
                                        if (lastIndexOf != -1) {
                                            title = title.substring(0, lastIndexOf);
                                        }
                                        // A name such as ".mp3" strips to an empty title, which is
                                        // replaced with a fixed label when FileUtils.isEmpty
                                        // reports it empty.
                                        if (FileUtils.isEmpty(title)) {
                                            title = "Song Unknown";
                                        }
                                        localAudioList.add(new AudioItem(id, title, path, albumId, duration));
                                    }
                                }
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return localAudioList;
            default:
                ArrayList localVideoList = new ArrayList();
                try {
                    // Unlike the other branches, this query reads mime_type, resolution and size
                    // columns, and walks the cursor with moveToFirst and do-while.
                    Cursor cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_display_name", "_id", "title", "duration", "_data", "resolution", "_size", "date_modified", "mime_type"}, null, null, "date_modified DESC");
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                            cursor.getLong(cursor.getColumnIndex("_size"));
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                            String resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                            long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                            if (!TextUtils.isEmpty(path)) {
                                String mimeType = LocalBroadcaster.getMimeType(path, "video/*");
                                if (mimeType != null && mimeType.contains("video/")) {
                                    File file = new File(path);
                                    if (file.exists() && file.length() > 0) {
                                        // Timestamps in seconds are converted to milliseconds
                                        if (String.valueOf(dateModified).length() < 13) {
                                            dateModified *= 1000;
                                        }
                                        // A zero duration from MediaStore falls back to reading
                                        // the file itself through LocalBroadcaster.getDuration.
                                        if (duration == 0) {
                                            duration = LocalBroadcaster.getDuration(path);
                                        }
                                        // Missing title and resolution become empty strings, so
                                        // VideoItem always receives non-null text.
                                        if (title == null) {
                                            title = "";
                                        }
                                        if (resolution == null) {
                                            resolution = "";
                                        }
                                        if (FileUtils.isEmpty(bucketName)) {
                                            bucketName = file.getParent();
                                        }
                                        VideoItem videoItem = new VideoItem(id, title, path, bucketName, duration, resolution, dateModified);
                                        // These suffixes are matched against the path in its own
                                        // case, and a file with any of them is left out of the
                                        // list.
                                        if (!path.endsWith(".mpg") && !path.endsWith(".webm") && !path.endsWith(".flv") && !path.endsWith(".mpeg") && !path.endsWith(".wmv") && !path.endsWith(".mts") && !path.endsWith(".mkv") && !path.endsWith(".ts")) {
                                            localVideoList.add(videoItem);
                                        }
                                    }
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return localVideoList;
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return loadItems();
            case 1:
                return loadItems();
            default:
                return loadItems();
        }
    }
}
