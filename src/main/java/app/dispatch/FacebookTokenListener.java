/*
 * Holds a callback that, when passed true, starts repeating background work once per process, plus
 * a helper that creates an I.o_2 and passes it to a composer before returning it.
 */
package app.dispatch;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import yads.ms1;

public final class FacebookTokenListener implements ms1, com.facebook.internal.e_2.a_2 {

    @Override
    public void b(boolean z) {
        if (z) {
            AtomicBoolean atomicBoolean = u5.e_2.a;
            Class<u5.e_2> handlerClass = u5.e_2.class;
            // The class lock together with the getAndSet on u5.e_2.a lets the setup below run at
            // most once, and later calls with true return early.
            synchronized (handlerClass) {
                if (w5.a_2.b(handlerClass)) {
                    return;
                }
                try {
                    // Enable only once.
                    if (u5.e_2.a.getAndSet(true)) {
                        return;
                    }
                    com.facebook.c_2 sdk = com.facebook.c_2.a;
                    if (com.facebook.k_2.c()) {
                        u5.e_2.a();
                    }
                    int i = u5.b_2.a;
                    if (w5.a_2.b(u5.b_2.class)) {
                        return;
                    }
                } catch (Throwable th2) {
                    // A failure in the setup steps goes to w5.a_2.a under the handler class and
                    // returns before anything is scheduled.
                    w5.a_2.a(handlerClass, th2);
                    return;
                }
                try {
                    // Starts u5.b_2.d at once and then runs it every 500 ms after each run ends. A
                    // scheduling failure is reported under u5.b_2, falling back to the handler
                    // class if the report itself throws.
                    u5.b_2.b.scheduleWithFixedDelay(u5.b_2.d, 0, 500, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    try {
                        w5.a_2.a(u5.b_2.class, th);
                    } catch (Throwable th3) {
                        w5.a_2.a(handlerClass, th3);
                    }
                }
            }
        }
    }

    public static I.o_2 createHolder(androidx.compose.runtime.p_2 composer) {
        I.o_2 holder = new I.o_2();
        composer.B(holder);
        return holder;
    }
}
