/*
 * Chooses by kind: kind 0 always throws, kind 1 only unboxes a Long and returns Unit, and other
 * kinds return a layer's frequency parameter or null when it is missing.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.d71; (SDK internal, not in the build)

public final class IndexedMapper4 implements Function1 {
    public final int kind;

    public IndexedMapper4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // return d71.j(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((Long) it).longValue();
                return Unit.INSTANCE;
            default:
                EffectLayer layer = (EffectLayer) it;
                return layer.getParameters().get("frequency");
        }
    }
}
