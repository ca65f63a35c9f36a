package app.dispatch;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.dl1; (SDK internal, not in the build)

public final class ConfigFunction implements Function1 {
    public final int kind;

    public ConfigFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // return dl1.c(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Reads the "radius" parameter of the layer and casts it to Float.
                return ((EffectLayer) obj).getParameters().get("radius");
            default:
                // Sets the duration to 1332, then adds an entry at 0 with value 0.0, eased by the
                // circular progress curve (FastOutSlowIn), and an entry at 666 with value 290.0.
                androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig $receiver = (androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig) obj;
                $receiver.setDurationMillis(1332);
                $receiver.at(Float.valueOf(0.0f), 0).setEasing$animation_core_release(androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                $receiver.at(Float.valueOf(290.0f), 666);
                return Unit.INSTANCE;
        }
    }
}
