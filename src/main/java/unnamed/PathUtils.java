package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Folders of the older version's video maker: the save folder and the working folders inside the
 * app's files folder (see FileUtils).
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** Where made videos are saved (the same folder as the program's). */
    public static String getOutputDir() {
        return FileUtils.getAppDirectory().getAbsolutePath();
    }

    /** The working folder for concat lists, the looped music and the overlay frame. */
    public static String getTempDir(Context context) {
        return FileUtils.getSubDirectory(context, "temp").getAbsolutePath();
    }

    /** The frame overlay image rendered for a video. */
    public static File getTempImagePath(Context context) {
        return new File(getTempDir(context), "frame.png");
    }

    /** The folder of cut songs. */
    public static File getAudioDir(Context context) {
        return FileUtils.getSubDirectory(context, "audio");
    }
}
