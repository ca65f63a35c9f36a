/*
 * One-argument mapper chosen by kind; kinds 0 and 1 throw UnsupportedOperationException and any
 * other kind reads an effect layer's softness.
 */
package app.dispatch;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.bl1; (SDK internal, not in the build)

public final class ValueMapper2 implements Function1 {
    /**
     * Fixed at construction; for kinds 0 and 1 every invoke throws, so only other values produce a
     * result.
     */
    public final int kind;

    public ValueMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object singleIn) {
        return switch (this.kind) {
            // case 0 -> bl1.b(singleIn);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> com.inmobi.media.Tg.a((WeakReference) singleIn);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> ValueMapper2.softnessOf((EffectLayer) singleIn);
        };
    }

    private static float softnessOf(EffectLayer layer) {
        Float f = layer.getParameters().get("softness");
        // A missing softness entry yields 0.02, while a stored 0.5 comes back as 0.5 unboxed to
        // float.
        return f != null ? f : 0.02f;
    }
}
