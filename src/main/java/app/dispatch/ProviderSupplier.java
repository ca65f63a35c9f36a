package app.dispatch;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.e44;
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
                return e44.a();
            case 1:
                return new nf.f_2<>(EffectLayer.Serializer.INSTANCE);
            default:
                return HandleInvocationsFromAdViewer.r();
        }
    }
}
