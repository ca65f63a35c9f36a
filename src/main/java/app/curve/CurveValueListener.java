/*
 * Converts a slider fraction into a duration for the current speed setting and reports it to
 * onValueChange as a Float.
 */
package app.curve;

import androidx.compose.runtime.s0_2;

import app.models2.CompositionSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurveValueListener implements Function1 {

    public final s0_2 speedState;

    public final double duration;

    public final Function1 onValueChange;

    public CurveValueListener(s0_2 speedState, double duration, Function1 onValueChange) {
        this.speedState = speedState;
        this.duration = duration;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        float fraction = ((Float) obj).floatValue();
        // The speed state is read at call time, so the latest speed settings shape the result; a
        // null result sends nothing, and a non-null one is narrowed from double to float.
        Number durationAtFraction = CompositionSpeedSheetKt.durationAtFraction((CompositionSpeed) this.speedState.getValue(), fraction, this.duration);
        if (durationAtFraction != null) {
            Float newValue = Float.valueOf((float) durationAtFraction.doubleValue());
            this.onValueChange.invoke(newValue);
        }
        return Unit.INSTANCE;
    }
}
