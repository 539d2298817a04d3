/*
 * Names a setting by a non-empty key and gives it a default value and a ByteUpdater that writes it
 * into a cache-key digest. Equality and hashing use the key alone.
 */
package app.options;

import android.text.TextUtils;

public final class Option {
    public static final TypeContext DEFAULT_UPDATER = new TypeContext();
    public final String key;
    public final Object value;
    public final ByteUpdater updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey. Racing threads compute identical bytes, so a
     * duplicate write is harmless.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(String key, Object value, ByteUpdater updater) {
        // TextUtils.isEmpty rejects both null and "", so every Option has a usable key for hashing
        // and encoding.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value before the key, the reverse of the constructor's order, and always uses
     * DEFAULT_UPDATER.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Defaults and updaters are ignored, so two Options with the same key match the same entry
        // in an Options map.
        if (o instanceof Option) {
            Option other = (Option) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

}
