/*
 * Value key made of a mode, two counts and a byte array, compared by array content rather than
 * array identity, so that keys built from equal arrays match each other in hash-based maps.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final int mode;
    public final byte[] data;
    public final int firstCount;
    public final int secondCount;

    public CacheKey(final int mode, final int firstCount, final int secondCount, final byte[] data) {
        this.mode = mode;
        this.data = data;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<? extends CacheKey> class1 = this.getClass();
            // Exact class match rather than instanceof; because the class is final, the two behave
            // alike.
            if (class1 == o.getClass()) {
                final CacheKey cacheKey = (CacheKey) o;
                if (this.mode == cacheKey.mode && this.firstCount == cacheKey.firstCount && this.secondCount == cacheKey.secondCount && Arrays.equals(this.data, cacheKey.data)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds data, mode, firstCount and secondCount with multiplier 31; Arrays.hashCode works
        // by content, so equal keys always hash alike.
        return ((Arrays.hashCode(this.data) + this.mode * 31) * 31 + this.firstCount) * 31 + this.secondCount;
    }
}
