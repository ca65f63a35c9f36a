package editor.models;

import com.google.firebase.ai.type.HarmBlockMethod;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps the EffectLayer serializer. Every other kind yields the HarmBlockMethod value.
 */
public final class HarmBlockSupplier implements Function0 {
    public final int kind;

    public HarmBlockSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(EffectLayer.Serializer.INSTANCE);
            default:
                return HarmBlockMethod.Internal.f();
        }
    }
}
