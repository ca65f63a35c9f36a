package app.dispatch;

import editor.models.EffectLayer;
import effects.Interpolator;

import kotlin.jvm.functions.Function1;

import yads.tl3;

public final class IntensityExtractor implements Function1 {
    public final int kind;

    public IntensityExtractor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return tl3.a((Throwable) obj);
            default:
                // Returns null when the layer has no intensity value. Callers must handle that,
                // since no default is applied.
                return (Float) Interpolator.readParam((EffectLayer) obj, "it", "intensity");
        }
    }
}
