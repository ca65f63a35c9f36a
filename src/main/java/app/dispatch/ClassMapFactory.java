/*
 * Pairs a static helper that builds a one-entry HashMap keyed by a class with a d03 callback that
 * calls onRenderedFirstFrame on a d24.
 */
package app.dispatch;

import java.util.HashMap;

import yads.d03;
import yads.d24;

public final class ClassMapFactory implements d03 {
    /**
     * Returns a new mutable map on each call.
     */
    public static HashMap newClassMap(Class cls, com.google.android.gms.internal.mlkit_translate.u_2 value) {
        HashMap newHashMap = new HashMap<>();
        newHashMap.put(cls, value);
        return newHashMap;
    }

    @Override // yads.d03
    public void invoke(Object obj) {
        ((d24) obj).onRenderedFirstFrame();
    }
}
