package unnamed;

import java.io.File;

/**
 * Deletes what a working folder holds, sub folders included; the folder itself stays.
 */
public final class FileCleaner {
    public static void clean(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file);
            }
            file.delete();
        }
    }
}
