package unnamed;

import android.os.AsyncTask;

import java.io.File;

/**
 * Empties the sticker folder (the STK_*.png overlays of an earlier export) in the background, then
 * runs callback (the export's StartupTask) on the main thread.
 */
public final class StickerLoadTask extends AsyncTask<Void, Void, Boolean> {
    public final String stickerPath;
    public Task callback;

    public StickerLoadTask(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File folder = new File(stickerPath);
        if (!folder.exists()) {
            return folder.mkdirs();
        }
        FileCleaner.clean(folder);
        return Boolean.TRUE;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (callback != null) {
            callback.execute();
        }
    }
}
