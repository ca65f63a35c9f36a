/*
 * Serves three interfaces without state: a tracker event filter, a transport factory built from
 * the request and a Long test, each forwarding to a static helper.
 */
package app.dispatch;

import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.config.component.log.LogCpt;

import yads.nf1;
import yads.z95;

public final class MultiTransportFactory implements z95, com.mbridge.msdk.tracker.f_2, i8.f_2 {
    @Override // com.mbridge.msdk.tracker.f_2
    public final boolean a(com.mbridge.msdk.tracker.e_2 event) {
        return LogCpt.h(event);
    }

    @Override // i8.f_2
    public Object create(i8.c_2 request) {
        return TransportRegistrar.a((i8.v_2) request);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        // A null argument throws on unboxing.
        return nf1.b(((Long) obj).longValue());
    }
}
