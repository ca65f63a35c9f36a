/*
 * Sets the normal speed of the composition to the given float, keeping the mode, the audio-pitch
 * flag and the curve, and then calls onChanged.
 */
package app.curve;

import androidx.compose.runtime.MutableState;

import app.models2.CompositionSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetCurveSpeedAction implements Function1 {

    public final MutableState speedState;

    public final Function0 onChanged;

    public SetCurveSpeedAction(MutableState speedState, Function0 onChanged) {
        this.speedState = speedState;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        MutableState speedState = this.speedState;
        CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
        // Works in any mode: the curve field is copied over as it is, so an existing curve stays
        // in place next to the new normal speed.
        speedState.setValue(compositionSpeed.copy(compositionSpeed.get_mode$app(), floatValue, compositionSpeed.getChangeAudioPitch(), compositionSpeed.getCurvedSpeed()));
        this.onChanged.invoke();
        return Unit.INSTANCE;
    }
}
