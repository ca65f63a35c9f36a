package app.tasks;

// import com.inmobi.media.Y5_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 1 does nothing and returns Unit; kind 0 and any other value return the result of a call.
 */
public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return Y5_2.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.o0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
