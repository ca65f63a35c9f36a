/*
 * Defers one of four lookups until invoked, picked by kind: bx2.N1, ro0.a, LazyComponent.resolve
 * or ServiceProvider.Y2, each on target cast to the matching type. Nothing is cached here, so each
 * invoke repeats the lookup.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import core.LazyComponent;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.ro0;

public final class ServiceGetter implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceGetter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.N1((bx2) this.target);
            case 1:
                return ro0.a((ro0) this.target);
            case 2:
                return LazyComponent.resolve((LazyComponent) this.target);
            default:
                return ServiceProvider.Y2((ServicesRegistry) this.target);
        }
    }
}
