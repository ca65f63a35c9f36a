package app.dispatch;

import com.google.firebase.ai.type.GenerationConfig;
import com.google.firebase.ai.type.ResponseModality;

import kotlin.Unit;
import kotlin.collections.r_2;
import kotlin.jvm.functions.Function1;

import helpers.Interpolator;

import editor.models.EffectLayer;

import yads.b81;
import yads.be5;
import yads.dd1;
import yads.is3;
import yads.pk1;

/**
 * The selector is fixed at construction and decides how the argument is cast; an argument of the
 * wrong type throws ClassCastException.
 */
public final class ValueTransformer2 implements Function1 {
    public final int selector;

    public ValueTransformer2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return dd1.b((b81) value);
            case 1:
                return is3.a((be5) value);
            case 2:
                return pk1.a((String) value);
            case 3:
                ((GenerationConfig.Builder) value).responseModalities = r_2.listOf(ResponseModality.IMAGE);
                return Unit.a;
            // Reached by every selector from 4 up.
            default:
                return (Float) Interpolator.readFloat((EffectLayer) value, "it", "padX");
        }
    }
}
