package unnamed;

import android.provider.MediaStore;

/**
 * Media file helpers.
 */
public final class MediaUtils {
    /**
     * The media store columns of a video that the older version's studio list reads.
     */
    public static final String[] VALUES = {MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};

    /**
     * File name endings of the songs the older version's music screen lists.
     */
    public static final String[] names = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    private MediaUtils() {
    }

    /** Length in ms of the audio or video file at path, 0 when it cannot be read. */
    public static int getDuration(String path) {
        long duration = LocalBroadcaster.getDuration(path);
        return duration == (int) duration ? (int) duration : 0;
    }
}
