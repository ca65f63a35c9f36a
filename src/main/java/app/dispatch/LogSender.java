/*
 * Holds a static log helper and a z95 predicate that passes Double values to o01.a.
 */
package app.dispatch;

import yads.o01;
import yads.z95;

public final class LogSender implements z95 {
    public static void log(String dialogName, String editorStatus, com.applovin.impl.sdk.p_2 execType, String missingSuccessFail) {
        // missingSuccessFail is passed first. The second argument is dialogName followed by
        // editorStatus.
        execType.a(missingSuccessFail, new StringBuilder(dialogName).append(editorStatus).toString());
    }

    @Override
    public final boolean a(Object e) {
        Double value = (Double) e;
        return o01.a(value.doubleValue());
    }
}
