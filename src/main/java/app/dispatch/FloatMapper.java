/*
 * Maps an input to a value, with the branch chosen by type. Codes other than 0 read the softness
 * parameter of an EffectLayer as a Float.
 */
package app.dispatch;


import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.k51; (SDK internal, not in the build)

public final class FloatMapper implements Function1 {
    public final int type;

    public FloatMapper(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                // return k51.b(input);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Float fromLabeledNumbers = ((EffectLayer) input).getParameters().get("softness");
                // A layer without a softness entry yields the default 0.003f, so this branch never
                // returns null.
                return Float.valueOf(fromLabeledNumbers != null ? fromLabeledNumbers.floatValue() : 0.003f);
        }
    }
}
