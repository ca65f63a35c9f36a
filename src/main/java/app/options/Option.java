/*
 * Names a typed setting by a non-empty string key, with a default value and a hook that feeds the
 * key bytes and a value into a MessageDigest. Equality and hash code use only the key. Two options
 * with the same key but different defaults or updaters therefore count as the same map entry.
 */
package app.options;

import android.text.TextUtils;

import text.ClipToStringHelper;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Default updater used by of(). It adds nothing to the digest, so such an option leaves the
     * digest unchanged.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
        }
    };

    public final T value;
    public final String key;
    public final CacheKeyUpdater<T> updater;

    /**
     * Options.updateDigest fills this lazily with the key's bytes. It is volatile so other threads
     * see the written array; if two threads race, both store bytes of the same key.
     */
    public volatile byte[] keyBytes;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for null or empty, so key is always non-null for equals and
        // hashCode.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return ClipToStringHelper.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
