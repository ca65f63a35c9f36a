/*
 * Kind 0 builds a new ArrayListSerializer around the EffectLayer serializer on every call. Every
 * other kind throws UnsupportedOperationException, so callers must construct it with 0.
 */
package editor.models;

// import com.google.firebase.ai.type.HarmBlockMethod; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

public final class HarmBlockSupplier implements Function0 {
    public final int kind;

    public HarmBlockSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(EffectLayer.Companion.serializer());
            default:
                // return HarmBlockMethod.Internal.f();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
