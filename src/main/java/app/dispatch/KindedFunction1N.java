/*
 * For any kind other than 0, returns an EffectLayer's "speed" parameter as stored; kind 0 throws
 * UnsupportedOperationException.
 */
package app.dispatch;

import editor.models.EffectLayer;


import kotlin.jvm.functions.Function1;

// import yads.ul2; (SDK internal, not in the build)

public final class KindedFunction1N implements Function1 {
    public final int kind;

    public KindedFunction1N(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // return ul2.a((yads.d9) arg);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // No default is applied here, so a missing "speed" entry returns null to the
                // caller.
                return ((EffectLayer) arg).getParameters().get("speed");
        }
    }
}
