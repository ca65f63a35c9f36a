/*
 * Creates a value with no captured state, picked by kind. Kind 0 returns gm2.a(), kind 1 returns
 * DefaultProvider.create(), and any other value returns ServiceProvider.P().
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

import yads.gm2;

import app.providers.DefaultProvider;

public final class InstanceSupplier implements Function0 {
    public final int kind;

    public InstanceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return gm2.a();
            case 1:
                return DefaultProvider.create();
            default:
                return ServiceProvider.P();
        }
    }
}
