/*
 * A Function0 that returns one of two static lookups chosen by kind: bx2.s for a bx2 target at
 * kind 0, or ServiceProvider.d2 for a ServicesRegistry target at any other kind.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceLookupAction2 implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.s((bx2) obj);
            default:
                return ServiceProvider.d2((ServicesRegistry) obj);
        }
    }

    public ServiceLookupAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
