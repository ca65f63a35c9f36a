/*
 * Kind 0 always throws; any other kind returns a layer's elementCount parameter as a float.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.k51; (SDK internal, not in the build)

public final class IndexedMapper5 implements Function1 {
    public final int kind;

    public IndexedMapper5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // return k51.f(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                EffectLayer layer = (EffectLayer) it;
                Float elementCount = layer.getParameters().get("elementCount");
                // A missing elementCount falls back to 3.0f; a stored 5.0 returns 5.0f, not
                // rounded to an integer here.
                return elementCount != null ? elementCount.floatValue() : 3.0f;
        }
    }
}
