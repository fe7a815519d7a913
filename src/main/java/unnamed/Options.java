/*
 * Glide option set whose contents decide both equality and the disk cache key.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachedHashCodeArrayMap<Option<?>, Object> entries = new CachedHashCodeArrayMap<>();

    /**
     * Feeds every stored option with its value into the digest, so option sets that differ in any
     * value give different keys.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.entries.size(); i++) {
            Option<Object> option = (Option<Object>) this.entries.keyAt(i);
            Object value = this.entries.valueAt(i);
            // The option computes its key's bytes once and caches them.
            option.update(value, messageDigest);
        }
    }

    /**
     * An option absent from the map yields its default; one stored with a null value yields null,
     * because containsKey decides.
     */
    public final Object getValue(Option option) {
        return this.entries.containsKey(option) ? this.entries.get(option) : option.getDefaultValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Options) {
            Options options = (Options) object;
            return this.entries.equals(options.entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.entries + '}';
    }
}
