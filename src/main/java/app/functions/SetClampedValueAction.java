/*
 * Sets a semantics receiver's progress range info from a captured value, step count and range.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ranges.FloatRange;
import app.semantics.ProgressRangeInfo;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsReceiver;

public final class SetClampedValueAction implements Function1 {
    public final float value;
    public final FloatRange range;
    public final int steps;

    /**
     * The constructor takes steps before range, unlike the field order.
     */
    public SetClampedValueAction(float value, int steps, FloatRange range) {
        this.value = value;
        this.range = range;
        this.steps = steps;
    }

    public final Object invoke(Object receiver) {
        FloatRange range = this.range;
        // The value passes through f_2.h together with the range, and the float of its Number
        // result goes into ProgressRangeInfo.
        SemanticsProperties.setProgressRangeInfo((SemanticsReceiver)receiver, new ProgressRangeInfo(((Number)kotlin.ranges.f_2.h(this.value, range)).floatValue(), this.steps, range));
        return Unit.INSTANCE;
    }
}
