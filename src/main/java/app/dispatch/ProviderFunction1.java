/*
 * Supplies a value by kind: kind 0 always throws UnsupportedOperationException, and any other kind
 * returns a kotlinx list serializer for EffectLayer built from its companion serializer.
 */
package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

// import yads.rd0; (SDK internal, not in the build)

public final class ProviderFunction1 implements Function0 {
    public final int kind;

    public ProviderFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return rd0.d();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A new list serializer is created on every call rather than cached.
                return BuiltinSerializersKt.ListSerializer(EffectLayer.Companion.serializer());
        }
    }
}
