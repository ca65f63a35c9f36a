/*
 * Function0 whose kind 2 runs another Function0 held in target and discards that callback's
 * result.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ServiceProviderThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ServiceProviderThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return yads.bx2.B2((yads.bx2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return yads.yc2.b((yads.yc2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Kind 2 requires target to be a Function0, and any exception that callback throws
            // propagates out of this invoke.
            case 2:
        {
            ((kotlin.jvm.functions.Function0)target).invoke();
            // Returns Unit rather than the wrapped callback's result, so whatever target.invoke
            // produced is dropped here.
            return kotlin.Unit.INSTANCE;
        }
            default:
                // return com.unity3d.services.core.di.ServiceProvider.t0((com.unity3d.services.core.di.ServicesRegistry)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
