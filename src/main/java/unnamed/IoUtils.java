package unnamed;

import java.io.File;

/**
 * File helpers.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns whether it is gone.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            FileCleaner.clean(file);
        }
        return file.delete() || !file.exists();
    }
}
