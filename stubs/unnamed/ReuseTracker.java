// Stand-in for Glide's DecodeJob.DiskCacheProvider (not public), as the decode-job pool of GradientColorHolder uses it.
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Makes the pooled jobs of a GradientColorHolder job pool (the place of Glide's disk cache
 * provider, which is not public): each new job is given the pool it returns to.
 */
public interface ReuseTracker {
    FactoryPools.Poolable newJob(Pools.Pool pool);
}
