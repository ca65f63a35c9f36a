package app.dispatch;

// import com.google.firebase.ai.type.GenerationConfig; (SDK internal, not in the build)
// import com.google.firebase.ai.type.ResponseModality; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import editor.models.EffectLayer;

// import yads.b81; (SDK internal, not in the build)
// import yads.be5; (SDK internal, not in the build)
// import yads.dd1; (SDK internal, not in the build)
// import yads.is3; (SDK internal, not in the build)
// import yads.pk1; (SDK internal, not in the build)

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
                // return dd1.b((b81) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return is3.a((be5) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return pk1.a((String) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // ((GenerationConfig.Builder) value).responseModalities = r_2.listOf(ResponseModality.IMAGE);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
                // return Unit.INSTANCE;
            // Reached by every selector from 4 up.
            default:
                return ((EffectLayer) value).getParameters().get("padX");
        }
    }
}
