/*
 * Implements a Kotlin no-argument function that returns the result of one of three static calls on
 * a stored object, chosen by the selector fixed at construction.
 */
package app.tasks;

import com.inmobi.media.De_2;
import com.inmobi.media.vf_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class MultiSupplierC implements Function0 {
    public final Object target;
    public final int switching_field;

    public MultiSupplierC(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                return De_2.a((De_2) obj);
            case 1:
                return vf_2.e((vf_2) obj);
            // Every selector other than 0 and 1 reaches this call, so the target must then be a
            // ServicesRegistry.
            default:
                return ServiceProvider.y0((ServicesRegistry) obj);
        }
    }
}
