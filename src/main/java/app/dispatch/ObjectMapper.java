/*
 * Maps one input to a result chosen by type. Code 1 reports whether the input is null. Any code
 * other than 0 and 1 returns the EffectLayer's frequency parameter, which is null when that entry
 * is absent.
 */
package app.dispatch;


import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.d71; (SDK internal, not in the build)

public final class ObjectMapper implements Function1 {
    public final int type;

    public ObjectMapper(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                // return d71.e(input);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return Boolean.valueOf(input == null);
            default:
                return ((EffectLayer) input).getParameters().get("frequency");
        }
    }
}
