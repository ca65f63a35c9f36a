/*
 * Maps one argument to a result chosen by the kind fixed at construction. Kind 0 casts the
 * argument to FrameSize and returns Unit. Kinds other than 0 and 1 read the softness parameter of
 * an EffectLayer.
 */
package app.dashboard.ui;

import java.lang.ref.WeakReference;

import app.models.FrameSize;
import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.u1_2; (SDK internal, not in the build)

public final class ValueSwitchFunction implements Function1 {
    public final int kind;

    public ValueSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                FrameSize frameSize = (FrameSize) value;
                return Unit.INSTANCE;
            case 1:
                // return u1_2.b((WeakReference) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A missing softness entry gives 0.003f, so this branch returns a float in every
                // case, boxed as a Float.
                Float softness = ((EffectLayer) value).getParameters().get("softness");
                return softness != null ? softness.floatValue() : 0.003f;
        }
    }
}
