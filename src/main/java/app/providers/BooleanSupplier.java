/*
 * Supplies a value chosen by the constructor id: id 0 boxes h0_2.p(), id 1 boxes pi.c(), and any
 * other id returns ServiceProvider.u1().
 */
package app.providers;

import com.inmobi.media.pi;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplier implements Function0 {
    public final int id;

    public BooleanSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is final, so each instance always takes the same branch.
        switch (this.id) {
            case 0:
                return Boolean.valueOf(h0_2.p());
            case 1:
                return Boolean.valueOf(pi.c());
            default:
                return ServiceProvider.u1();
        }
    }
}
