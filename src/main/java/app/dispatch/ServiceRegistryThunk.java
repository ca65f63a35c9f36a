/*
 * Function0 that hands its captured target to a static accessor chosen by kind: bx2.C2 for 0,
 * yc2.c for 1, and ServiceProvider.e1 for every other kind, whose target must then be a
 * ServicesRegistry.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ServiceRegistryThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ServiceRegistryThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return yads.bx2.C2((yads.bx2)target);
            case 1:
                return yads.yc2.c((yads.yc2)target);
            default:
                return com.unity3d.services.core.di.ServiceProvider.e1((com.unity3d.services.core.di.ServicesRegistry)target);
        }
    }
}
