/*
 * Tests a Long for z95, using fi1.a for kind 0 and w41.a for every other kind. It also carries two
 * string helpers.
 */
package app.dispatch;

import com.ironsource.sdk.utils.Logger;

import yads.fi1;
import yads.w41;
import yads.z95;

public final class LongPredicate implements z95 {
    public final int kind;

    public LongPredicate(int i) {
        this.kind = i;
    }

    /**
     * Appends a, b, c, then the position, then d; for example, buildString(5, "a", "b", "c", "d")
     * gives "abc5d".
     */
    public static StringBuilder buildString(int position, String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(position).append(d);
    }

    /**
     * The message becomes Logger.i's first argument, and tag, prefix and suffix joined become the
     * second.
     */
    public static void logInfo(String tag, String prefix, String suffix, String message) {
        Logger.i(message, new StringBuilder(tag).append(prefix).append(suffix).toString());
    }

    @Override
    public boolean a(Object obj) {
        int i = this.kind;
        return i != 0 ? w41.a(((Long) obj).longValue()) : fi1.a(((Long) obj).longValue());
    }
}
