package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.y81; (SDK internal, not in the build)

/** Zero-argument action; {@code kind} selects what it does with {@code target}. */
public final class ServiceCheckFunction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind). Any kind above 3 falls to the default branch, which
     * expects a ServicesRegistry.
     */
    public ServiceCheckFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return bx2.y2((bx2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // return y81.f((y81) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 2:
        ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    case 3:
        ((Function0) obj).invoke();
        return Unit.INSTANCE;
    default:
        // return ServiceProvider.Z1((ServicesRegistry) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
}
    }
}
