package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.dl1; (SDK internal, not in the build)

/** One-argument function; {@code kind} selects what it does with the argument. */
public final class IntensityFunction implements Function1 {
    public final int kind;

    public IntensityFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        // return dl1.f(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        // No default applies here, unlike size and blur: a missing intensity returns null.
        return ((EffectLayer) obj).getParameters().get("intensity");
}
    }
}
