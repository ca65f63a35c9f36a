/*
 * Returns hi.g() for kind 0 and ServiceProvider.m() for any other kind. The kind is fixed at
 * construction, and the call happens on each invoke.
 */
package app.tasks;

import com.inmobi.media.hi;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFn implements Function0 {

    public final int kind;

    public ServiceProviderFn(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return hi.g();
            default:
                return ServiceProvider.m();
        }
    }
}
