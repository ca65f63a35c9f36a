package app.dispatch;

import androidx.compose.ui.layout.Placeable;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.dl1; (SDK internal, not in the build)

/** One-argument function; {@code kind} selects what it does with the argument. */
public final class ConstraintFunction implements Function1 {
    public final int kind;

    public ConstraintFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        // return dl1.d(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // A layer with no size value yields 1.0, so callers never receive null.
        Float f = ((EffectLayer) obj).getParameters().get("size");
        return Float.valueOf(f == null ? 1.0f : f.floatValue());
    case 2:
        // Keyframes: 1332 ms long, eased entry at 666 ms, ending at 290.
        androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig keyframes = (androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig) obj;
        keyframes.setDurationMillis(1332);
        keyframes.at(0.0f, 666).setEasing$animation_core_release(androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
        Float endValue = 290.0f;
        // This reads the duration assigned above, so the final keyframe sits at 1332 ms. Moving
        // this call before that assignment changes where it lands.
        keyframes.at(endValue, keyframes.getDurationMillis());
        return Unit.INSTANCE;
    default:
        // The argument is cast, so a wrong type throws, but otherwise nothing is done with it.
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
}
    }
}
