/*
 * Maps a value by kind: kind 0 always throws UnsupportedOperationException, and any other kind
 * reads an effect layer's intensity parameter as a float.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.k51; (SDK internal, not in the build)

public final class IndexedMapper2 implements Function1 {
    public final int kind;

    public IndexedMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // return k51.e(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                EffectLayer layer = (EffectLayer) it;
                Float intensity = layer.getParameters().get("intensity");
                // A missing intensity falls back to 1.0f; a stored 0.4 returns 0.4f, boxed as
                // Float.
                return intensity != null ? intensity.floatValue() : 1.0f;
        }
    }
}
