/*
 * Long predicate that unboxes the value for ml1.e, plus a helper that logs the tag and message,
 * joined with no separator, under the caller.
 */
package app.dispatch;

import com.mbridge.msdk.foundation.tools.q0_2;

import yads.ml1;
import yads.z95;

public final class LongValidator implements z95 {
    public static void logTagged(String tag, String msg, String caller) {
        q0_2.a(caller, new StringBuilder(tag).append(msg).toString());
    }

    @Override
    public final boolean a(Object value) {
        return ml1.e(((Long) value).longValue());
    }
}
