/*
 * Holds two static helpers and an Amplituda error listener. One helper puts two entries into a
 * map, and the other writes the joined strings to DebugLog under the tag.
 */
package app.dispatch;

import com.linc.amplituda.callback.AmplitudaErrorListener;
import com.linc.amplituda.exceptions.AmplitudaException;

import java.util.HashMap;

import app.util.DebugLog;

public final class AmplitudaErrorHandler implements AmplitudaErrorListener {
    /**
     * The map gets key → valueId and then strB → suffixIdx; if key equals strB, the second put
     * overwrites the first.
     */
    public static void storeEntries(int suffixIdx, Integer valueId, String key, String strB, HashMap map) {
        map.put(key, valueId);
        map.put(strB, suffixIdx);
    }

    public static void reportError(String strA, String strB, String tag) {
        DebugLog.write(tag, new StringBuilder(strA).append(strB).toString());
    }

    @Override
    public void onError(AmplitudaException amplitudaException) {
        // Only forces a NullPointerException when the exception is null; the error is not
        // otherwise handled.
        amplitudaException.getClass();
    }
}
