/*
 * Delegates the numeric check and the mapping to static helpers. When the boolean callback gets
 * true, it enables DeprecatedEvents and loads its rules.
 */
package app.dispatch;

import app.events.deprecation.DeprecatedEvents;
import belvera.ErrorTracker;

import yads.e61;
import yads.i72;
import yads.kh3;
import yads.x35;
import yads.z95;

// 기능 활성화 콜백을 처리
public final class ConsentCallbackHandler implements z95, i72, com.facebook.internal.e_2.a_2 {
    @Override
    public boolean a(Object value) {
        return e61.a((double)(Double)value);
    }

    @Override
    public Object apply(Object value) {
        return kh3.a((x35)value);
    }

    @Override
    public void b(boolean b) {
        if (b) {
            DeprecatedEvents instance = DeprecatedEvents.INSTANCE;

            // A class already flagged by ErrorTracker is skipped, and any throwable is reported
            // instead of propagated.
            if (!ErrorTracker.isTracked(DeprecatedEvents.class)) {
                try {
                    // enabled is set before loadRules, so it stays true even if loading throws.
                    DeprecatedEvents.enabled = true;
                    DeprecatedEvents.INSTANCE.loadRules();
                } catch (Throwable throwable) {
                    ErrorTracker.reportException(DeprecatedEvents.class, throwable);
                }
            }
        }
    }
}
