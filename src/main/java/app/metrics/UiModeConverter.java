/*
 * String helpers that join a prefix with a long or a boolean, plus a FunctionWithThrowable that
 * casts its argument to UiModeManager and passes it to a8_2.a.
 */
package app.metrics;

import android.app.UiModeManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.a8_2;

public final class UiModeConverter implements FunctionWithThrowable {
    /**
     * Appends to the caller's builder, so the returned string also includes whatever sb already
     * held before this call.
     */
    public static String appendLongWithPrefix(long j, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(j);
        return sb.toString();
    }

    public static String appendBoolean(String str, boolean value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static StringBuilder buildString(long j, String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).append(j);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        return a8_2.a((UiModeManager) obj);
    }
}
