package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Argument checks and small shared helpers.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Throws NullPointerException naming the argument when value is null.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Whether both are null or first equals second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Ends the slideshow being edited: its images, placed stickers and generated frames are
     * forgotten.
     */
    public static void clearSession() {
        ProjectHolder.getInstance().images.clear();
        StickerManager.getInstance().stickers.clear();
        ExportConfig.getInstance().clear();
    }

    /**
     * Removes a video from the media store and deletes the file. Returns whether the file is gone.
     */
    public static boolean deleteMediaFile(Context context, File file) {
        String path = file.getAbsolutePath();
        try {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return file.delete() || !file.exists();
    }
}
