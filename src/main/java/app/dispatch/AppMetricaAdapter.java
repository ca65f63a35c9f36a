/*
 * Adapts two callback interfaces in one stateless object: the ge method forwards an event to
 * Wd_2.a, and the z95 predicate unboxes a Long and tests it with rz0.a.
 */
package app.dispatch;

import yads.rz0;
import yads.z95;

public final class AppMetricaAdapter implements z95, io.appmetrica.analytics.impl.ge {
    @Override // io.appmetrica.analytics.impl.ge
    public final io.appmetrica.analytics.impl.Al a(io.appmetrica.analytics.impl.J0_2 event) {
        return io.appmetrica.analytics.impl.Wd_2.a(event);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return rz0.a(((Long) obj).longValue());
    }
}
