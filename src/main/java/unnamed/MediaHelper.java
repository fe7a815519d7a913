/*
 * Reads audio rows from the media store in title order. It skips non-music rows, rows with no path
 * and rows whose length is 0 or less. It keeps only paths whose lower-cased end matches an entry
 * of MediaUtils.names. Query failures are printed and return the songs read so far.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The device's songs from the media store (music only, by title), the file kinds in
 * MediaUtils.names.
 */
public final class MediaHelper {
    public static MediaHelper instance;
    public final Context context;

    public MediaHelper(Context context) {
        // Holds the application context, not the caller's, so a helper kept in the static instance
        // does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public ArrayList<SongItem> loadSongs() {
        ArrayList<SongItem> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE + " ASC")) {
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the columns array: title, path, duration.
                String path = cursor.getString(1);
                if (path == null || cursor.getLong(2) <= 0) {
                    continue;
                }
                // Locale.US keeps lower-casing the same under every device locale, so ".MP3"
                // becomes ".mp3".
                String lower = path.toLowerCase(Locale.US);
                for (String ending : MediaUtils.names) {
                    if (lower.endsWith(ending)) {
                        songs.add(new SongItem(cursor.getString(0), path, cursor.getLong(2)));
                        // Stops at the first matching ending, so each song is added once.
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return songs;
    }
}
