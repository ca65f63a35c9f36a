/*
 * Zero-argument function that forwards its captured target to one of four static methods by kind
 * and returns that method's result.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.vl2;

public final class ServiceSupplier6 implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceSupplier6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.N((bx2) this.target);
            case 1:
                return vl2.b((vl2) this.target);
            case 2:
                return com.inmobi.media.Xn.m((com.inmobi.media.Xn) this.target);
            // Kinds other than 0, 1 and 2 need a ServicesRegistry target, or the cast throws
            // ClassCastException.
            default:
                return ServiceProvider.y((ServicesRegistry) this.target);
        }
    }
}
