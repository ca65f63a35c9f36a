/*
 * Returns the "speed" entry of an EffectLayer's parameter map for any nonzero kind, and throws
 * UnsupportedOperationException for kind 0.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

// import yads.js0; (SDK internal, not in the build)

import editor.models.EffectLayer;

public final class SpeedReader implements Function1 {
    public final int kind;

    public SpeedReader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Unlike the direction reader, a missing key gets no default here, so this returns
            // null.
            return ((EffectLayer) obj).getParameters().get("speed");
        }
        // return js0.a(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
