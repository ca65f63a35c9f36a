/*
 * Function1 whose kind picks the branch. Any kind except 0 reads the rows entry from an
 * EffectLayer's parameters.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;


// import yads.d71; (SDK internal, not in the build)

public final class DispatchFloatRows implements Function1 {
    public final int kind;

    public DispatchFloatRows(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                // return d71.h(inputValue);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // No default is supplied here, so a layer without a rows entry gives whatever the
                // parameter lookup returns for a missing key.
                return ((EffectLayer) inputValue).getParameters().get("rows");
        }
    }
}
