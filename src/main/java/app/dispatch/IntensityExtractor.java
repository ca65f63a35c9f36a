/*
 * Maps a single argument by kind: kind 0 always throws UnsupportedOperationException, and any
 * other kind returns the "intensity" entry of an EffectLayer's parameters.
 */
package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.tl3; (SDK internal, not in the build)

public final class IntensityExtractor implements Function1 {
    public final int kind;

    public IntensityExtractor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return tl3.a((Throwable) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A missing entry is returned as the lookup gives it, with no default value.
                return ((EffectLayer) obj).getParameters().get("intensity");
        }
    }
}
