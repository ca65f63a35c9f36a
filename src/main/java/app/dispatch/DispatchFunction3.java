package app.dispatch;

import com.google.firebase.ai.type.GenerateContentResponse;
import com.google.firebase.ai.type.GenerationConfig;
import com.google.firebase.ai.type.ResponseModality;
import com.google.firebase.ai.type.TextPart;

import kotlin.Unit;
import kotlin.collections.r_2;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

import interpolation.Interpolator;

import yads.tf1;

public final class DispatchFunction3 implements Function1 {
    public final int kind;

    public DispatchFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                return tf1.b(inputValue);
            case 1: {
                ((GenerationConfig.Builder) inputValue).responseModalities = r_2.listOf(ResponseModality.IMAGE);
                return Unit.INSTANCE;
            }
            case 2:
                // Reads the layer's "hue" value. A null read is returned as null, with no default.
                return (Float) Interpolator.read((EffectLayer) inputValue, "it", "hue");
            default:
                return GenerateContentResponse.a((TextPart) inputValue);
        }
    }
}
