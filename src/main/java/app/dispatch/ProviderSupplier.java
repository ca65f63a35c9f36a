package app.dispatch;

// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.e44; (SDK internal, not in the build)
import editor.models.EffectLayer;

/**
 * Holds no target. Case 1 builds a new nf.f_2 around the EffectLayer serializer on every call;
 * other indices go to the default.
 */
public final class ProviderSupplier implements Function0 {
    public final int caseIndex;

    public ProviderSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return e44.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(EffectLayer.Companion.serializer());
            default:
                // return HandleInvocationsFromAdViewer.r();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
