package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.eg1; (SDK internal, not in the build)
// import yads.qj1; (SDK internal, not in the build)
// import yads.rg1; (SDK internal, not in the build)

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
        // return eg1.a(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // The argument must be an rg1 here; other kinds take any object.
        // return qj1.a((rg1) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        Float f = ((EffectLayer) obj).getParameters().get("blur");
        // A missing blur value gives 0, so callers never receive null.
        return Float.valueOf(f == null ? 0.0f : f.floatValue());
}
    }
}
