/*
 * Per-frame callback that advances a DragState toward DragState.ZERO using its animation. Each
 * call turns the frame time into a playtime, samples the animation's value and velocity there,
 * stores both back into the DragState, and reports how far the value moved.
 */
package app.compose;

import app.editor.ui.SizeValue;

import numbers.Rounding;

public final class DragAnimationUpdate implements kotlin.jvm.functions.Function1 {
    public final DragState drag;
    public final float delta;
    public final kotlin.jvm.functions.Function1 callback;
    public DragAnimationUpdate(DragState drag, float delta, kotlin.jvm.functions.Function1 callback) {
        this.drag = drag;
        this.delta = delta;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        long timeMs = ((Long) obj).longValue();
        // Long.MIN_VALUE marks that no frame was seen yet; seeding it here makes the first frame's
        // elapsed time zero.
        if (drag.lastFrameTime == Long.MIN_VALUE) {
            drag.lastFrameTime = timeMs;
        }
        SizeValue targetAnimation = new SizeValue(drag.value);
        // With delta zero the playtime is the animation's full duration, so the value jumps to its
        // end; otherwise, e.g., 16 elapsed with delta 0.5 gives 32.
        long playtimeMs = delta == 0L ? drag.animation.durationNanos(new SizeValue(drag.value), DragState.ZERO, drag.velocity) : Rounding.roundToLong(((timeMs - drag.lastFrameTime) / delta));
        float oldValue = drag.animation.valueFromNanos(playtimeMs, targetAnimation, DragState.ZERO, drag.velocity).value;
        // The value is sampled first, so both samples use the velocity from before this frame.
        drag.velocity = drag.animation.velocityFromNanos(playtimeMs, targetAnimation, DragState.ZERO, drag.velocity);
        drag.lastFrameTime = timeMs;
        // Taken before value is overwritten: a value of 10 sampled to 7 reports 3.
        float oldValueHasChanged = drag.value - oldValue;
        drag.value = oldValue;
        callback.invoke(Float.valueOf(oldValueHasChanged));
        return kotlin.Unit.INSTANCE;
    }
}
