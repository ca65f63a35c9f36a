package app.dispatch;

// import com.google.firebase.ai.type.GenerateContentResponse; (SDK internal, not in the build)
import com.google.firebase.ai.type.GenerationConfig;
import com.google.firebase.ai.type.ResponseModality;
// import com.google.firebase.ai.type.TextPart; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.tf1; (SDK internal, not in the build)

public final class DispatchFunction3 implements Function1 {
    public final int kind;

    public DispatchFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                // return tf1.b(inputValue);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                ((GenerationConfig.Builder) inputValue).responseModalities = CollectionsKt.listOf(ResponseModality.IMAGE);
                return Unit.INSTANCE;
            }
            case 2:
                // Reads the layer's "hue" value. A null read is returned as null, with no default.
                return ((EffectLayer) inputValue).getParameters().get("hue");
            default:
                // return GenerateContentResponse.a((TextPart) inputValue);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
