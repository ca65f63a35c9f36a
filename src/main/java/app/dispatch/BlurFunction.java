package app.dispatch;

import anim.Interpolator;
import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import yads.eg1;
import yads.qj1;
import yads.rg1;

/** One-argument function; {@code kind} selects what it does with the argument. */
public final class BlurFunction implements Function1 {
    public final int kind;

    public BlurFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        return eg1.a(obj);
    case 1:
        // The argument must be an rg1 here; other kinds take any object.
        return qj1.a((rg1) obj);
    default:
        Float f = (Float) Interpolator.paramValue((EffectLayer) obj, "it", "blur");
        // A missing blur value gives 0, so callers never receive null.
        return Float.valueOf(f == null ? 0.0f : f.floatValue());
}
    }
}
