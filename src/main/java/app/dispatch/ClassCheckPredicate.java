/*
 * A Function1 whose result depends on the kind code fixed at construction. Kinds 2 and above read
 * the colorShift parameter of an EffectLayer as a Float.
 */
package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.d71; (SDK internal, not in the build)

public final class ClassCheckPredicate implements Function1 {

    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return Boolean.valueOf(d71.d(obj));
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return Boolean.valueOf(io.bidmachine.analytics.internal.h.a_2.class.isInstance(obj));
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A missing colorShift entry yields 0.0f instead of null, so a layer whose
                // parameters lack the key returns 0.0.
                Float f = ((EffectLayer) obj).getParameters().get("colorShift");
                return Float.valueOf(f != null ? f.floatValue() : 0.0f);
        }
    }

    public ClassCheckPredicate(int i) {
        this.kind = i;
    }
}
