package app.dispatch;

import androidx.compose.ui.layout.A0_2;

import anim.Interpolator;
import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.dl1;

/** One-argument function; {@code kind} selects what it does with the argument. */
public final class ConstraintFunction implements Function1 {
    public final int kind;

    public ConstraintFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        return dl1.d(obj);
    case 1:
        // A layer with no size value yields 1.0, so callers never receive null.
        Float f = (Float) Interpolator.paramValue((EffectLayer) obj, "it", "size");
        return Float.valueOf(f == null ? 1.0f : f.floatValue());
    case 2:
        // Keyframes: 1332 ms long, eased entry at 666 ms, ending at 290.
        C.Z_2.b_2 keyframes = (C.Z_2.b_2) obj;
        keyframes.a = 1332;
        keyframes.a(666, 0.0f).b = d0.x0_2.b;
        Float endValue = 290.0f;
        // This reads the duration assigned above, so the final keyframe sits at 1332 ms. Moving
        // this call before that assignment changes where it lands.
        keyframes.a(keyframes.a, endValue);
        return Unit.INSTANCE;
    default:
        // The argument is cast, so a wrong type throws, but otherwise nothing is done with it.
        A0_2.a_2 scope = (A0_2.a_2) obj;
        return Unit.INSTANCE;
}
    }
}
