/*
 * InstanceFactory whose create returns a fresh, empty ConcurrentHashMap on every call, so no two
 * callers share a map.
 */
package app.compose;

import cache.InstanceFactory;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapFactory implements InstanceFactory {

    /**
     * Mutates sb before returning its whole contents.
     */
    public static String appendToString(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    @Override
    public Object create() {
        return new ConcurrentHashMap();
    }
}
