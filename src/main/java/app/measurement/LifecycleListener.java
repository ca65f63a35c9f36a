/*
 * Holds a hash helper, a read-only map copy helper, and a callback. When given true, the callback
 * schedules a task on an executor unless EventReporter is flagged as crashing. Failures of execute
 * itself are ignored, and any other throwable goes to CrashShieldHandler.
 */
package app.measurement;

import app.events.EventReporter;
import app.safety.CrashShieldHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LifecycleListener implements com.facebook.internal.e_2.a_2 {
    /**
     * Adds i to the list's hash, then multiplies by i2, and int overflow wraps: an empty list
     * (hash 1) with 2 and 3 gives 9.
     */
    public static int combineHash(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    @Override // com.facebook.internal.e_2.a_2
    public void b(boolean z) {
        if (z) {
            EventReporter reporter = EventReporter.INSTANCE;
            if (CrashShieldHandler.isObjectCrashing(EventReporter.class)) {
                return;
            }
            try {
                com.google.firebase.crashlytics.internal.concurrency.b_2 task = new com.google.firebase.crashlytics.internal.concurrency.b_2(1);
                com.facebook.internal.w_2 facebookInternal = com.facebook.internal.w_2.a;
                try {
                    com.facebook.c_2.c().execute(task);
                } catch (Exception ignored) {
                    // a failing executor is ignored
                }
            } catch (Throwable th2) {
                CrashShieldHandler.handleThrowable(EventReporter.class, th2);
            }
        }
    }
}
