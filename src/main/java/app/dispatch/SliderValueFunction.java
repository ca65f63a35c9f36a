/*
 * Zero-argument function over a captured target, chosen by kind. Kind 0 returns yads.im_2.a of the
 * target, and kind 1 runs the target as a Function0 and returns Unit. Any other kind reads several
 * states of a d0.i_2 target in a fixed order and returns the first value that settles the result.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument function; {@code kind} selects what it does with {@code target}. */
public final class SliderValueFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SliderValueFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        return yads.im_2.a((yads.im_2) obj);
    case 1:
        ((Function0) obj).invoke();
        return Unit.INSTANCE;
    default:
        // Pending drag target if set, else the nearest anchor in the direction of the offset.
        d0.i_2 dragState = (d0.i_2) obj;
        androidx.compose.runtime.s0_2 dragTargetState = dragState.j;
        androidx.compose.runtime.s0_2 currentValueState = dragState.f;
        // A non-null value from j wins outright and is returned before any offset is read.
        Object value = ((androidx.compose.runtime.y1_2) dragTargetState).getValue();
        if (value != null) {
            return value;
        }
        // When the float read from h is NaN, the value from f is returned unchanged and the
        // anchors are never consulted.
        float offset = ((androidx.compose.runtime.v1_2) dragState.h).e();
        if (Float.isNaN(offset)) {
            return ((androidx.compose.runtime.y1_2) currentValueState).getValue();
        }
        Object currentValue = ((androidx.compose.runtime.y1_2) currentValueState).getValue();
        d0.N_2 anchors = dragState.b();
        float position = anchors.d(currentValue);
        // Without a difference between position and offset no direction can be derived, so the
        // current value is kept.
        if (position == offset || Float.isNaN(position)) {
            return currentValue;
        }
        // The flag passed to anchors.a gives the side: true when position is below the offset,
        // false when it is above. For example, position 100 and offset 140 call anchors.a(140,
        // true).
        if (position < offset) {
            Object closest = anchors.a(offset, true);
            if (closest != null) {
                return closest;
            }
            return currentValue;
        }
        // In both branches a null result from anchors.a falls back to the current value.
        Object closest = anchors.a(offset, false);
        if (closest != null) {
            return closest;
        }
        return currentValue;
}
    }
}
