package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


// import yads.bx2; (SDK internal, not in the build)
// import yads.y81; (SDK internal, not in the build)

/** Zero-argument action; {@code kind} selects what it does with {@code target}. */
public final class ResetFlagFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetFlagFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return bx2.f1((bx2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // return y81.c((y81) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 2:
        ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    case 3:
        // return ServiceProvider.q2((ServicesRegistry) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) obj;
        // The hash of the descriptor together with its type parameters' descriptors.
        return descriptor.hashCode();
}
    }
}
