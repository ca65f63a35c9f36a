/*
 * Implements three callback interfaces and holds no state: the list check goes to e61.a, and
 * b(true) refreshes the settings value and flag on the m5.d_2 singleton. b(false) does nothing.
 */
package app.dispatch;

import java.util.List;

import belvera.ErrorTracker;

import yads.c03;
import yads.ce1;
import yads.e61;

public final class FacebookAutoLogger implements ce1, c03, com.facebook.internal.e_2.a_2 {
    @Override
    public boolean a(List list) {
        return e61.a(list);
    }

    @Override
    public void b(boolean enabled) {
        if (enabled) {
            m5.d_2 instance = m5.d_2.a;
            // Once ErrorTracker reports this class as tracked, the whole block is skipped.
            // Failures inside it are reported against the class in the outer catch and are not
            // rethrown.
            if (!ErrorTracker.isTracked(m5.d_2.class)) {
                try {
                    m5.d_2 target = m5.d_2.a;
                    if (!ErrorTracker.isTracked(target)) {
                        try {
                            // Reads the fetched app settings, passing false as the second
                            // argument. When the read returns null, c keeps the value it already
                            // had.
                            com.facebook.internal.i_2 fetchedAppSettings = com.facebook.internal.k_2.k(com.facebook.c_2.b(), false);
                            if (fetchedAppSettings != null) {
                                m5.d_2.c = fetchedAppSettings.m;
                            }
                        } catch (Throwable e) {
                            // An error from the settings read is reported against the instance and
                            // not rethrown, so the flag step below still runs.
                            ErrorTracker.reportException(target, e);
                        }
                    }
                    // The feature is switched on only once its settings value is known.
                    if (m5.d_2.c != null) {
                        m5.d_2.b = true;
                    }
                } catch (Throwable e) {
                    ErrorTracker.reportException(m5.d_2.class, e);
                }
            }
        }
    }
}
