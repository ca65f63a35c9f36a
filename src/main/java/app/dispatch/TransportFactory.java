/*
 * Has no state: the check unboxes a Double for a static helper, and create builds a transport from
 * the request through the registrar.
 */
package app.dispatch;

import com.google.firebase.datatransport.TransportRegistrar;

import yads.nf1;
import yads.z95;

public final class TransportFactory implements z95, i8.f_2 {
    @Override // yads.z95
    public final boolean a(Object value) {
        return nf1.c((Double) value);
    }

    @Override // i8.f_2
    public Object create(i8.c_2 request) {
        return TransportRegistrar.b((i8.v_2) request);
    }
}
