/*
 * Defers one of three static calls until invoked: bx2.h2, c3.h0_2.Z, or ServiceProvider.P0 for any
 * kind above 1. Each call gets first cast to its expected type.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceLookupCallAlt implements Function0 {
    public final int kind;
    public final Object first;

    public ServiceLookupCallAlt(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Kind values outside 0 and 1, negatives included, go to the registry call.
        switch (this.kind) {
            case 0:
                return bx2.h2((bx2) this.first);
            case 1:
                return c3.h0_2.Z((c3.h0_2) this.first);
            default:
                return ServiceProvider.P0((ServicesRegistry) this.first);
        }
    }
}
