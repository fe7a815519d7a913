package unnamed;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    public final OptionMap entries = new OptionMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every key and value is fed in stored order, so two equal option sets give the same cache
        // key.
        for (int i = 0; i < this.entries.count; i++) {
            Option option = (Option) this.entries.keyAt(i);
            Object value = this.entries.valueAt(i);

            CacheKeyUpdater updater = option.updater;
            if (option.keyBytes == null) {
                // The key's bytes are computed once and cached on the option.
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final Object getValue(Option option) {
        // A key stored with a null value returns null. The default is used only when the key is
        // absent.
        return this.entries.containsKey(option) ? this.entries.getOrDefault(option, null) : option.defaultValue;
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
