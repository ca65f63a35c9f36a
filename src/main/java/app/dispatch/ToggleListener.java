/*
 * Plays two roles: a picks bl1.a or kl1.a by kind for a Long, and b sets FeatureToggle.enabled to
 * true when told active, unless ErrorTracker already tracks FeatureToggle.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

import belvera.ErrorTracker;
import features.FeatureToggle;

import yads.bl1;
import yads.kl1;
import yads.z95;

public final class ToggleListener implements z95, com.facebook.internal.e_2.a_2 {
    public final int kind;

    public ToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean a(Object obj) {
        Long l = (Long) obj;
        return switch (this.kind) {
            // Kind 0 unboxes, so a null value throws NullPointerException there, while other kinds
            // pass the boxed Long on.
            case 0 -> bl1.a(l.longValue());
            default -> kl1.a(l);
        };
    }

    @Override
    public void b(boolean active) {
        if (active) {
            AtomicBoolean flag = FeatureToggle.enabled;
            // Skipped when ErrorTracker.isTracked is true for FeatureToggle; a throwable inside
            // the try is reported to ErrorTracker instead of being thrown.
            if (!ErrorTracker.isTracked(FeatureToggle.class)) {
                try {
                    FeatureToggle.enabled.set(true);
                }
                catch (Throwable th) {
                    ErrorTracker.reportException(FeatureToggle.class, th);
                }
            }
        }
    }
}
