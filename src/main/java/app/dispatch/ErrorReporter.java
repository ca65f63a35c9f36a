package app.dispatch;

import app.util.DebugLog;

/**
 * Error log helper. (The shrinker had merged an ad SDK's predicate into this class; it is not
 * kept.)
 */
public final class ErrorReporter {
    /**
     * Mutates sb: the message, or "null" when absent, is appended before the full text is passed
     * on.
     */
    public static void appendErrorLog(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        DebugLog.write(str, sb.toString());
    }
}
