/*
 * For any kind other than 0, reads the direction parameter of an EffectLayer and returns it as a
 * boxed Float; kind 0 throws UnsupportedOperationException instead.
 */
package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


// import yads.e61; (SDK internal, not in the build)

public final class EasingReaderFn implements Function1 {
    public final int kind;

    public EasingReaderFn(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return e61.c(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Float f = ((EffectLayer) obj).getParameters().get("direction");
                // An absent direction key gives 0.0f rather than null.
                return Float.valueOf(f != null ? f.floatValue() : 0.0f);
        }
    }
}
