/*
 * Defers one of three getters picked by kind: bx2.M1, o6_2.a or ServiceProvider.q0, each called on
 * target cast to the matching type. Kind 1 casts to Md_2, and any kind above 1 falls to the
 * ServicesRegistry branch.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class SwitchGetter3 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchGetter3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.M1((bx2) this.target);
            case 1:
                return com.inmobi.media.o6_2.a((com.inmobi.media.Md_2) this.target);
            default:
                return ServiceProvider.q0((ServicesRegistry) this.target);
        }
    }
}
