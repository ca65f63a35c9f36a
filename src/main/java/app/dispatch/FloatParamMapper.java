/*
 * Function1 whose default branch reads the intensity entry from an effect layer's parameter map.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

// import yads.a84; (SDK internal, not in the build)
import editor.models.EffectLayer;

public final class FloatParamMapper implements Function1 {
    public final int caseIndex;

    public FloatParamMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object it) {
        switch (caseIndex) {
            case 0:
                // return a84.a(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Map lookup returns null when the layer has no intensity key, so callers must
                // handle a missing value.
                return ((EffectLayer) it).getParameters().get("intensity");
        }
    }
}
