package app.dispatch;

import yads.i41;
import yads.z95;

public final class ErrorReporter implements z95 {
    /**
     * Mutates sb: the message, or "null" when absent, is appended before the full text is passed
     * on.
     */
    public static void appendErrorLog(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        com.mbridge.msdk.foundation.tools.q0_2.a(str, sb.toString());
    }

    @Override
    public boolean a(Object obj) {
        return i41.d(((Long) obj).longValue());
    }
}
