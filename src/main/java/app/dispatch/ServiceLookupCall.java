/*
 * Defers one of two static calls until invoked. Kind 0 passes first to bx2.f2; any other kind
 * passes it to ServiceProvider.S0 as a ServicesRegistry.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceLookupCall implements Function0 {
    public final int kind;
    public final Object first;

    public ServiceLookupCall(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // first must match the type that its kind expects.
        switch (this.kind) {
            case 0:
                return bx2.f2((bx2) this.first);
            default:
                return ServiceProvider.S0((ServicesRegistry) this.first);
        }
    }
}
