package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The studio database: one table, TABLE_STUDIO, with a row for each video the app has saved.
 * StudioDao reads, updates and deletes rows through it; the export adds them.
 */
public final class SqliteHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "studio_video.db";
    public static final int DATABASE_VERSION = 1;

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_STUDIO (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, PATH TEXT, RESOLUTION TEXT, DURATION INTEGER, CREATED_DATE INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS TABLE_STUDIO");
        onCreate(db);
    }
}
