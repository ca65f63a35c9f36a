package app.dispatch;

import kotlin.jvm.functions.Function1;

import helpers.Interpolator;

import editor.models.EffectLayer;

import yads.dd1;
import yads.dp0;
import yads.is3;
import yads.kd5;

public final class ValueExtractor4 implements Function1 {
    public final int selector;

    public ValueExtractor4(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return dd1.a((dp0) value);
            case 1:
                return is3.b((kd5) value);
            default:
                // Reached by every selector from 2 up. It reads "posX" from the layer, and the
                // float is boxed to Float for the return.
                return (Float) Interpolator.readFloat((EffectLayer) value, "it", "posX");
        }
    }
}
