package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Static helpers: in-app broadcasts from services and tasks, unit conversion, MIME types.
 */
public final class LocalBroadcaster {

    /**
     * Sends the intent to the app's local receivers.
     */
    public static void sendLocalBroadcast(Context context, Intent intent) {
        BroadcastHelper.getInstance(context).sendBroadcast(intent);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The MIME type for the path's extension, or fallback when the extension is unknown.
     */
    public static String getMimeType(String path, String fallback) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.isEmpty()) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : fallback;
    }

    /**
     * Key a locked track is kept under (MusicRepository): its file name without folder and
     * extension; "" for none.
     */
    public static String getMusicKey(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The length in milliseconds of the media file at path, read from its metadata; 0 when it
     * cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
