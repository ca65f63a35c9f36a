package app.dispatch;

import app.talnedor.ui2.BackgroundOption;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 0 delegates to bx2, 1 sends a blur option, 2 runs target, and others resolve from a
 * ServicesRegistry.
 */
public final class ActionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.j((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((Function1) this.target).invoke(new BackgroundOption.Blur(16.0f));
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // ServicesRegistry registry = (ServicesRegistry) this.target;
                // return ServiceProvider.J1(registry);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
