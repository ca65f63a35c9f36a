/*
 * Selectors 0 and 1 pass the target to cb3.b and yo0.a. Selector 2 hands it to Ej.m, and any other
 * selector gives it to ServiceProvider.c0 as a ServicesRegistry.
 */
package app.dispatch;

import com.inmobi.media.Ej;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.cb3;
import yads.yo0;

// Supplier whose selector picks the call it makes on the target.
public final class ThunkTask implements Function0 {
    public final int selector;
    public final Object target;

    public ThunkTask(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return cb3.b((cb3) target);
            case 1:
                return yo0.a((yo0) target);
            case 2:
                // Here the target is the String itself rather than an object holding one. A
                // non-String target throws ClassCastException.
                return Ej.m((String) target);
            default:
                return ServiceProvider.c0((ServicesRegistry) target);
        }
    }
}
