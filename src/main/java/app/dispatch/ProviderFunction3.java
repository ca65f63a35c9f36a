package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.em2; (SDK internal, not in the build)

public final class ProviderFunction3 implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderFunction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target type is chosen by kind: bx2, em2, n5_2, or ServicesRegistry for kind 3 and
        // above. Mismatches throw ClassCastException.
        switch (this.kind) {
            case 0:
                // return bx2.A((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return em2.a((em2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return com.ironsource.n5_2.o((com.ironsource.n5_2) this.target);
            default:
                // return ServiceProvider.m0((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
