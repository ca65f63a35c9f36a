package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.li1; (SDK internal, not in the build)

/** Zero-argument action; {@code kind} selects what it does with {@code target}. */
public final class ServiceProviderFunction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind). Any kind above 2 treats target as a state holder.
     */
    public ServiceProviderFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return bx2.d0((bx2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // return li1.b((li1) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 2:
        // return ServiceProvider.M1((ServicesRegistry) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
}
    }
}
