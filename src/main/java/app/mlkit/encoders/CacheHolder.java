/*
 * Keeps one raw-typed, unsynchronized HashMap that any code in the process can read and change.
 */
package app.mlkit.encoders;

import java.util.HashMap;

public final class CacheHolder {
    public static final HashMap cache = new HashMap<>();
}
