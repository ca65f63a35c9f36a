/*
 * Function1 whose behaviour is chosen by kind. Kind 0 always throws UnsupportedOperationException.
 * Any other kind casts the argument to EffectLayer and returns the value stored under "frequency"
 * in its parameters.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;


import editor.models.EffectLayer;

// import yads.zy3; (SDK internal, not in the build)

public final class FrequencyFunction implements Function1 {
    public final int kind;

    public FrequencyFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return zy3.c(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                EffectLayer it = (EffectLayer) obj;
                return it.getParameters().get("frequency");
        }
    }
}
