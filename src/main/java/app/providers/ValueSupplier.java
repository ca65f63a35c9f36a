/*
 * Id 0 yields h0_2.v(); any other id yields ServiceProvider.W2(). The id is final, so each
 * instance always takes one branch.
 */
package app.providers;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int id;

    public ValueSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0_2.v();
            default:
                return ServiceProvider.W2();
        }
    }
}
