/*
 * Defers one of four static calls until invoke, chosen by kind and applied to the held value. Kind
 * 0 calls bx2.b1, kind 1 calls gr5.a, kind 2 calls xo0.b, and every other kind calls
 * ServiceProvider.H1 on a ServicesRegistry. The held value must match the type its kind casts to.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.gr5;
import yads.xo0;

public final class ServiceSupplier5 implements Function0 {

    public final int kind;
    public final Object value;

    public ServiceSupplier5(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return bx2.b1((bx2) this.value);
            case 1:
                return gr5.a((gr5) this.value);
            case 2:
                return xo0.b((xo0) this.value);
            default:
                return ServiceProvider.H1((ServicesRegistry) this.value);
        }
    }
}
