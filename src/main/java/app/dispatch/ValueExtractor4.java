package app.dispatch;

import kotlin.jvm.functions.Function1;


import editor.models.EffectLayer;

// import yads.dd1; (SDK internal, not in the build)
// import yads.dp0; (SDK internal, not in the build)
// import yads.is3; (SDK internal, not in the build)
// import yads.kd5; (SDK internal, not in the build)

public final class ValueExtractor4 implements Function1 {
    public final int selector;

    public ValueExtractor4(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                // return dd1.a((dp0) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return is3.b((kd5) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Reached by every selector from 2 up. It reads "posX" from the layer, and the
                // float is boxed to Float for the return.
                return ((EffectLayer) value).getParameters().get("posX");
        }
    }
}
