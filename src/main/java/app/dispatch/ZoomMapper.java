package app.dispatch;

import editor.models.EffectLayer;
import effects.Interpolator;

import kotlin.jvm.functions.Function1;

import yads.a21;
import yads.zy3;

public final class ZoomMapper implements Function1 {
    public final int kind;

    public ZoomMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return a21.a(obj);
            case 1:
                return zy3.a((Number) obj);
            default:
                // Returns null when the layer has no zoom value; no default is substituted here.
                return (Float) Interpolator.readParam((EffectLayer) obj, "it", "zoom");
        }
    }
}
