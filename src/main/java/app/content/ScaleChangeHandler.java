/*
 * Applies a duration slider change to the animation config in valueState and sets enabledState to
 * true. The counter grows by one for every event, even when the config is null and nothing is
 * updated.
 */
package app.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import editor.models.AnimationPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import app.util.UiUtils;

public final class ScaleChangeHandler implements Function1 {
    public final MutableState valueState;
    public final MutableState enabledState;
    public final MutableIntState counter;

    public ScaleChangeHandler(MutableState valueState, MutableState enabledState, MutableIntState counter) {
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.counter = counter;
    }

    public final Object invoke(Object p0) {
        float floatValue = ((Float) p0).floatValue();
        MutableState mutableState = this.valueState;
        // When a config is present, withDuration builds the replacement from it. Inputs above 5
        // end as 5.0, and values rounding below 0.1 end as 0.1.
        AnimationPhase animationConfig = (AnimationPhase) mutableState.getValue();
        // A null config stays null; otherwise the value rounded to one decimal is kept within 0.1
        // and 5.0.
        mutableState.setValue(animationConfig != null ? AnimationPhase.Companion.withDuration(animationConfig, Float.valueOf(RangesKt.coerceIn(UiUtils.INSTANCE.roundFloatToOneDecimal(floatValue), 0.1f, 5.0f))) : null);
        Boolean bool = Boolean.TRUE;
        this.enabledState.setValue(bool);
        // The counter is read and rewritten, so each event raises it by exactly one; this handler
        // never resets it.
        this.counter.setIntValue(this.counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
