/*
 * Stores option values keyed by Option and folds them into a MessageDigest to build disk cache
 * keys. A lookup falls back to the Option's own default when no value is stored.
 */
package app.options;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Options implements Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries in map order and lets each Option's updater write its key bytes and
        // value. The key is encoded with Key.CHARSET only once and then cached on the Option.
        for (int i = 0; i < this.values.size(); ++i) {
            Option key = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            ByteUpdater updater = key.updater;
            if (key.cachedKeyBytes == null) {
                key.cachedKeyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.update(key.cachedKeyBytes, value, messageDigest);
        }

    }

    public Object valueOf(Option option) {
        androidx.collection.SimpleArrayMap map = this.values;
        // containsKey is checked first, so a stored null comes back as null and is not replaced by
        // the default.
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + "}";
    }
}
