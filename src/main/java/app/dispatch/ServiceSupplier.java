/*
 * Supplier whose kind decides both the expected type of the target and the call made on it. Kind 0
 * calls bx2.q2, kind 1 calls ValueProvider.provide, and any other kind calls ServiceProvider.e on
 * a ServicesRegistry. The result is returned unchanged.
 */
package app.dispatch;

import app.provider.ValueProvider;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.q2((bx2) this.target);
            case 1:
                ValueProvider provider = (ValueProvider) this.target;
                // provide is static and receives the provider as its argument rather than being
                // called on it.
                return ValueProvider.provide(provider);
            default:
                ServicesRegistry registry = (ServicesRegistry) this.target;
                return ServiceProvider.e(registry);
        }
    }
}
