/*
 * Combines three roles: a Long check whose delegate depends on kind, a mapper from an Activity
 * through An.b, and a static logger that writes text followed by a number.
 */
package app.dispatch;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzeh;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import yads.gp0;
import yads.xj1;
import yads.yx;
import yads.z95;

public final class LogAndMapper implements z95, yx, FunctionWithThrowable {
    public final int kind;

    public LogAndMapper(int kind) {
        this.kind = kind;
    }

    public static void logFormatted(int capacity, int value, String text) {
        // Capacity is only the builder's starting size; text "count=" with value 7 logs "count=7".
        zzeh.c(new StringBuilder(capacity).append(text).append(value).toString());
    }

    @Override
    public boolean a(Object obj) {
        // Kind 0 passes the boxed Long on, while any other kind unboxes it, so a null value throws
        // NullPointerException on that branch.
        Long l = (Long) obj;
        return switch (this.kind) {
            case 0 -> gp0.d(l);
            default -> xj1.b(l.longValue());
        };
    }

    @Override
    public Object apply(Object obj) {
        return io.appmetrica.analytics.impl.An.b((Activity) obj);
    }
}
