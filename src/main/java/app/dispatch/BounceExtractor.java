/*
 * Maps a single argument by kind: kind 0 always throws UnsupportedOperationException, and any
 * other kind reads the "bounce" entry from an EffectLayer's parameters.
 */
package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.tm0; (SDK internal, not in the build)

public final class BounceExtractor implements Function1 {
    public final int kind;

    public BounceExtractor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return tm0.a(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Whatever the lookup returns for a missing key is passed on; no default is
                // substituted.
                return ((EffectLayer) obj).getParameters().get("bounce");
        }
    }
}
