/*
 * Defers one of four lookups until invoked, picked by kind: bx2.A, em2.a, n5_2.o or
 * ServiceProvider.m0, each applied to target cast to the matching type. A target whose type does
 * not match its kind fails with ClassCastException only when invoke runs, not at construction.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.em2;

public final class ProviderFunction3 implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderFunction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.A((bx2) this.target);
            case 1:
                return em2.a((em2) this.target);
            case 2:
                return com.ironsource.n5_2.o((com.ironsource.n5_2) this.target);
            default:
                return ServiceProvider.m0((ServicesRegistry) this.target);
        }
    }
}
