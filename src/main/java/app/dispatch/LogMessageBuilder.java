/*
 * String helpers that append to caller-owned builders, plus a Double check delegated to ig1.a.
 */
package app.dispatch;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;

import yads.ig1;
import yads.z95;

// 로그메시지 빌드
public final class LogMessageBuilder implements z95 {
    /**
     * Mutates and keeps the builder: prefix "id=", label "x" and code 7 return "id=x7" and leave
     * the builder holding that text.
     */
    public static String buildLabel(int code, String label, StringBuilder prefixBuilder) {
        prefixBuilder.append(label);
        prefixBuilder.append(code);
        return prefixBuilder.toString();
    }

    @Override
    public boolean a(Object anyObject) {
        return ig1.a((double)(Double)anyObject);
    }

    public static void logMessage(StringBuilder suffixBuilder, String message, ByteDanceMediationAdapter activeAdapter) {
        suffixBuilder.append(message);
        activeAdapter.log(suffixBuilder.toString());
    }
}
