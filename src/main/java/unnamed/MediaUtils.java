package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * Media file helpers.
 */
public final class MediaUtils {
    /**
     * The media store columns of a video that the older version's studio list reads.
     */
    public static final String[] VALUES = {android.provider.MediaStore.Video.Media._ID,
            android.provider.MediaStore.Video.Media.DATA, android.provider.MediaStore.Video.Media.DISPLAY_NAME,
            android.provider.MediaStore.Video.Media.DURATION, android.provider.MediaStore.Video.Media.SIZE};

    /**
     * File name endings of the songs the older version's music screen lists.
     */
    public static final String[] names = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    private MediaUtils() {
    }

    /** Length in ms of the audio or video file at path, 0 when it cannot be read. */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Integer.parseInt(duration) : 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
