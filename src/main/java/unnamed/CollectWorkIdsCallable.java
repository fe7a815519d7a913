package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs on the work database and fills a caller-owned list as a side effect.
 */
public final class CollectWorkIdsCallable implements Callable {
    /**
     * Owner of the {@link WorkDatabase} that is queried.
     */
    public final WorkManagerImpl manager;

    /**
     * The work name to look up.
     */
    public final String workName;

    /**
     * The {@link ArrayList} that collects the IDs found for the work name.
     */
    public final ArrayList outputIds;

    public CollectWorkIdsCallable(WorkManagerImpl manager, ArrayList outputIds, String workName) {
        this.manager = manager;
        this.outputIds = outputIds;
        this.workName = workName;
    }

    @Override
    public final Object call() {
        WorkDatabase database = manager.getWorkDatabase();
        List ids = database.workNameDao().getWorkSpecIdsWithName(workName);
        // Appends the IDs found for workName to outputIds, so repeated calls add duplicates. The
        // return value is the work status list for that name.
        outputIds.addAll(ids);

        return database.workSpecDao()
                .getWorkStatusPojoForName(workName);
    }
}
