// Stand-in for Glide's FactoryPools.Factory of the decode-job pool (kind 12, for GradientColorHolder).
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A factory whose kind picks what it makes. Kind 12: a new job for the pool of a
 * GradientColorHolder (target), made by its ReuseTracker.
 */
public final class RetryCallback implements FactoryPools.Factory<FactoryPools.Poolable> {
    public final int kind;
    public final Object target;

    public RetryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public FactoryPools.Poolable create() {
        switch (this.kind) {
            case 12: {
                GradientColorHolder holder = (GradientColorHolder) this.target;
                return ((ReuseTracker) holder.data).newJob((Pools.Pool) holder.extra);
            }
            default:
                throw new IllegalStateException("No factory of kind " + this.kind);
        }
    }
}
