/*
 * Function1 whose kind picks the branch. Any kind except 0 reads the frequency entry from an
 * EffectLayer's parameters.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;


// import yads.k51; (SDK internal, not in the build)

public final class DispatchFloatFrequency implements Function1 {
    public final int kind;

    public DispatchFloatFrequency(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                // return k51.d(inputValue);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // No fallback is applied, so a layer without a frequency entry gives whatever the
                // parameter lookup returns for a missing key.
                return ((EffectLayer) inputValue).getParameters().get("frequency");
        }
    }
}
