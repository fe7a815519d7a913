// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (not public): keeps up to ten released
// WriteLocks for reuse; FontItemClickListener of kind 12 is the pool StudioDao releases locks to.
package unnamed;

import java.util.ArrayDeque;

public class WriteLockPool {
    public static final int MAX_POOL_SIZE = 10;

    public final ArrayDeque pool = new ArrayDeque();

    /** Keeps lock for reuse unless the pool is full. */
    public final void offer(WriteLock lock) {
        synchronized (this.pool) {
            if (this.pool.size() < MAX_POOL_SIZE) {
                this.pool.offer(lock);
            }
        }
    }
}
