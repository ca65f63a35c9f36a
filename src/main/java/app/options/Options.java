/*
 * Holds values keyed by Option and, as a Key, feeds them into a MessageDigest. get falls back to
 * the option's default when no value was stored for it.
 */
package app.options;

import java.security.MessageDigest;

import collection.SimpleArrayMap;
import util.ArrayMap;

public final class Options implements Key {
    public final ArrayMap values = new ArrayMap();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = this.values;
            // Walks entries by index from 0 to size-1. An empty map returns at once and adds
            // nothing to the digest.
            if (i >= simpleArrayMap.size) {
                return;
            }
            Option key = (Option) simpleArrayMap.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.CacheKeyUpdater updater = key.updater;
            // Each Option's key bytes are computed once and cached on it, then passed with this
            // map's value to that option's updater.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
            i++;
        }
    }

    public final <T> T get(Option<T> option) {
        SimpleArrayMap simpleArrayMap = this.values;
        // Checking containsKey, rather than testing for a null result, means a stored null is
        // returned as null instead of being replaced by the default.
        if (simpleArrayMap.containsKey(option)) {
            return (T) simpleArrayMap.get(option);
        }
        return option.value;
    }

    @Override
    public final boolean equals(Object o) {
        // Two Options are equal when their maps are equal. Because Option equality is by key, only
        // the keys and stored values decide this.
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
