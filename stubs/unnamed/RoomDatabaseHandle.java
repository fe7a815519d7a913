// Stand-in for a database of a database library, as its invalidation tracker sees it (DispatchRunnable kind 6).
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class RoomDatabaseHandle {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    public interface OpenHelper {
        SupportDatabase getWritableDatabase();
    }

    public abstract OpenHelper getOpenHelper();

    public abstract Cursor query(SearchQuery query, CancellationSignal signal);
}
