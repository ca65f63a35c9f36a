/*
 * Serves three interfaces. a() supplies the constructor from kj0.d, a(Object) tests a Long with
 * e61.b, and b(boolean) starts SwitchFeature when passed true.
 */
package app.dispatch;

import java.lang.reflect.Constructor;

import app.features.SwitchFeature;
import belvera.ErrorTracker;
import yads.e61;
import yads.ij0;
import yads.kj0;
import yads.z95;

public final class SdkBootstrap implements z95, ij0, com.facebook.internal.e_2.a_2 {
    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        Constructor d = kj0.d();
        return d;
    }

    @Override
    public void b(boolean enabled) {
        if (enabled) {
            SwitchFeature instance = SwitchFeature.INSTANCE;
            // Nothing happens once ErrorTracker has the class marked. Any Throwable from enabling
            // or starting is reported there and not rethrown. Because enabled is set before start,
            // it stays true even if start throws.
            if (!ErrorTracker.isTracked(SwitchFeature.class)) {
                try {
                    SwitchFeature.enabled = true;
                    SwitchFeature.INSTANCE.start();
                } catch (Throwable th) {
                    ErrorTracker.reportException(SwitchFeature.class, th);
                }
            }
        }
    }

    @Override
    public boolean a(Object obj) {
        return e61.b(((Long) obj).longValue());
    }
}
