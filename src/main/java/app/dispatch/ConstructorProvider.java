/*
 * Implements three unrelated callback interfaces in one stateless class. One returns the
 * constructor given by kj0.c, one tests a Double through e61.c, and one reacts to an enabled flag
 * by recomputing the static flag b on m5.h_2. The three methods share no state of their own.
 */
package app.dispatch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import yads.e61;
import yads.ij0;
import yads.kj0;
import yads.z95;

public final class ConstructorProvider implements z95, ij0, com.facebook.internal.e_2.a_2 {
    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return kj0.c();
    }

    @Override
    public final void b(boolean enabled) {
        // A false flag does nothing; the work below runs only when enabled is true and the guard
        // w5.a_2.b returns false for the class.
        if (enabled) {
            m5.h_2 appEvents = m5.h_2.a;
            if (!w5.a_2.b(m5.h_2.class)) {
                try {
                    // Runs only while b is false, so once b has been set to true, later calls skip
                    // this whole block.
                    if (!m5.h_2.b) {
                        m5.h_2 automaticLogger = m5.h_2.a;
                        if (!w5.a_2.b(automaticLogger)) {
                            try {
                                // A null settings object skips the update on automaticLogger, and
                                // b is still recomputed below.
                                com.facebook.internal.i_2 settings = com.facebook.internal.k_2.k(com.facebook.c_2.b(), false);
                                if (settings != null) {
                                    automaticLogger.a(settings.q);
                                }
                            } catch (Throwable th) {
                                // A Throwable from this inner block goes to w5.a_2.a with the
                                // logger instance and does not stop the recomputation of b below.
                                w5.a_2.a(automaticLogger, th);
                            }
                        }
                        boolean hasEvents = false;
                        // b becomes true only if c or d holds at least one entry; when both are
                        // empty, b stays false.
                        if (!m5.h_2.c.isEmpty() || !m5.h_2.d.isEmpty()) {
                            hasEvents = true;
                        }
                        m5.h_2.b = hasEvents;
                    }
                } catch (Throwable th2) {
                    // A Throwable from the outer block, including one from the emptiness checks,
                    // goes to w5.a_2.a with the class instead of the instance.
                    w5.a_2.a(m5.h_2.class, th2);
                }
            }
        }
    }

    @Override
    public final boolean a(Object value) {
        // Unboxes the value first, so a null or non-Double argument throws before e61.c is
        // reached.
        return e61.c(((Double) value).doubleValue());
    }
}
