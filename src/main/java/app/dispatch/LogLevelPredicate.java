/*
 * Long predicate that chooses between two static checks by kind, plus a helper that appends a log
 * level's name to a builder and sends that text with a second string to a RevenueCat LogHandler.
 */
package app.dispatch;

import com.revenuecat.purchases.LogHandler;
import com.revenuecat.purchases.LogLevel;

import yads.ck1;
import yads.i41;
import yads.z95;

public final class LogLevelPredicate implements z95 {
    public final int kind;

    public LogLevelPredicate(int i) {
        this.kind = i;
    }

    public static void logToHandler(LogLevel logLevel, StringBuilder sb, LogHandler logHandler, String str) {
        sb.append(logLevel.name());
        logHandler.d(sb.toString(), str);
    }

    @Override
    public boolean a(Object obj) {
        int i = this.kind;
        Long l = (Long) obj;
        // Kind 0 takes the first check and any other kind the second; a null argument fails on
        // unboxing.
        switch (i) {
            case 0:
                return ck1.b(l.longValue());
            default:
                return i41.f(l.longValue());
        }
    }
}
