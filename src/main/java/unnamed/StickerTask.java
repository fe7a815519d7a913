/*
 * Callable that does background work for one of several fragments, chosen by mode. Mode 0 builds a
 * fixed sticker catalogue, mode 1 reads all videos through the home fragment's database helper
 * under its lock, mode 2 deletes files for the export fragment, and other modes read videos
 * through the studio fragment's helper. The owner is cast to the type each mode expects.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StickerTask implements Callable {
    /*
    0 -> default stickers
    1 -> saved videos of HomeFragment
    2 -> FileUtils.deleteFiles for ExportProgressFragment
    other -> saved videos of StudioFragment
     */
    public final int mode;
    /**
     * The owner's actual class must match the mode, since each branch casts it to a different type
     * and a mismatch throws ClassCastException.
     */
    public final BaseFragment owner;

    public StickerTask(final BaseFragment baseFragmentImpl, final int op) {
        this.mode = op;
        this.owner = baseFragmentImpl;
    }

    /**
     * Holding HomeFragment.LOCK, stores a writable database on the shared helper, reads every
     * video, then closes that database, so callers holding the lock never close each other's
     * connection.
     */
    private ArrayList loadFromDatabase() {
        ArrayList list;
        synchronized (HomeFragment.LOCK) {
            final StudioDao myPhotoMovieDatabaseHelper = ((HomeFragment) this.owner).adLoaderHelper;
            myPhotoMovieDatabaseHelper.store = ((SqliteHelper) myPhotoMovieDatabaseHelper.backing).getWritableDatabase();
            ArrayList videos = ((HomeFragment) this.owner).adLoaderHelper.getAllVideos();
            StudioDao myPhotoMovieDatabaseHelper2 = ((HomeFragment) this.owner).adLoaderHelper;
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) myPhotoMovieDatabaseHelper2.store;
            // The list is already materialised, so closing afterwards does not affect the returned
            // videos.
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            list = videos;
        }

        return list;
    }
    /**
     * Mode 0 builds ten sticker groups in a fixed order, mode 1 delegates to loadFromDatabase, and
     * any other mode, including 2, reads studio videos.
     */
    public final ArrayList loadStickers() {
        switch (this.mode) {
            case 0:
                // Mode 0 needs the owner to be a ContextHolder, whose context resolves the
                // localised group names.
                Context context = ((ContextHolder) this.owner).context;
                ArrayList arrayList = new ArrayList();
                // Each group gets a number, a display name (from resources or a literal) and an
                // asset folder, and prepare() runs before it is added.
                StickerItem emoji = new StickerItem(22, context.getString(R.string.sticker_emoji), "sticker/Emoji/");
                emoji.prepare();
                arrayList.add(emoji);
                StickerItem halloween = new StickerItem(15, "Halloween", "sticker/Halloween/");
                halloween.prepare();
                arrayList.add(halloween);
                StickerItem love = new StickerItem(28, context.getString(R.string.sticker_love), "sticker/Love/");
                love.prepare();
                arrayList.add(love);
                StickerItem face = new StickerItem(22, context.getString(R.string.sticker_face) ,"sticker/Face1/");
                face.prepare();
                arrayList.add(face);
                StickerItem glasses = new StickerItem(22, context.getString(R.string.sticker_glasses), "sticker/Glasses/");
                glasses.prepare();
                arrayList.add(glasses);
                StickerItem hats = new StickerItem(20, context.getString(R.string.sticker_hats), "sticker/Hats/");
                hats.prepare();
                arrayList.add(hats);
                StickerItem firework = new StickerItem(9, "Firework", "sticker/Firework/");
                firework.prepare();
                arrayList.add(firework);
                StickerItem flower = new StickerItem(8, "Flower", "sticker/Flower/");
                flower.prepare();
                arrayList.add(flower);
                StickerItem crown = new StickerItem(20, context.getString(R.string.sticker_crown), "sticker/Crown/");
                crown.prepare();
                arrayList.add(crown);
                StickerItem summer = new StickerItem(24, "Summer", "sticker/Summer/");
                summer.prepare();
                arrayList.add(summer);
                return arrayList;
            case 1:
                return loadFromDatabase();
            default:
                // Uses StudioFragment.LOCK, so this load is serialised only against others on the
                // studio lock.
                synchronized (StudioFragment.LOCK) {
                    final StudioDao myPhotoMovieDatabaseHelper = ((StudioFragment) this.owner).databaseHelper;
                    myPhotoMovieDatabaseHelper.store = ((SqliteHelper) myPhotoMovieDatabaseHelper.backing).getWritableDatabase();
                    ArrayList videos = ((StudioFragment) this.owner).databaseHelper.getAllVideos();
                    StudioDao myPhotoMovieDatabaseHelper2 = ((StudioFragment) this.owner).databaseHelper;
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) myPhotoMovieDatabaseHelper2.store;
                    if (sQLiteDatabase != null) {
                        sQLiteDatabase.close();
                    }
                    return videos;
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return loadStickers();
            case 1:
                return loadFromDatabase();
            case 2:
                try {
                    FileUtils.deleteFiles(((ExportProgressFragment) this.owner).attachedHost, null);
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                return loadStickers();
        }
    }
}
