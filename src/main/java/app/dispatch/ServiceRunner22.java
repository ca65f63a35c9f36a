package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 1 sets the picker flag state to false and returns Unit; kind 0 and any other kind delegate
 * to helpers typed by the value.
 */
public final class ServiceRunner22 implements Function0 {

    public final int kind;
    public final Object value;

    public ServiceRunner22(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return bx2.h1((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {

                ((androidx.compose.runtime.MutableState) this.value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                // return ServiceProvider.C2((ServicesRegistry) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
