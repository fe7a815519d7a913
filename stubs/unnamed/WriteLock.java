// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (not public; StudioDao's lock branch).
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock for one disk-cache key and the number of threads that want it.
 */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
