package app.dispatch;

import editor.models.EffectLayer;
import effects.Interpolator;

import kotlin.jvm.functions.Function1;

import yads.tm0;

public final class BounceExtractor implements Function1 {
    public final int kind;

    public BounceExtractor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return tm0.a(obj);
            default:
                // Returns null when the layer has no bounce value; no default is substituted.
                return (Float) Interpolator.readParam((EffectLayer) obj, "it", "bounce");
        }
    }
}
