/*
 * Turns an incoming time value into a position within a repeating period and writes it to a long
 * state.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeStepHandler implements Function1 {
    public final MutableLongState timeline;
    public final long startTime;
    public final long period;

    public TimeStepHandler(MutableLongState timeline, long startTime, long period) {
        this.timeline = timeline;
        this.startTime = startTime;
        this.period = period;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long currentTime = ((Long) obj).longValue();
        // For example, start 1,000,000,000, current 3,500,000,000 and period 2000 give elapsed
        // 2500 and next 500. A period of 0 throws ArithmeticException, and a time before start
        // gives a negative remainder.
        long elapsed = (currentTime - startTime) / 1000000;
        long next = elapsed % period;
        timeline.setLongValue(next);
        return Unit.INSTANCE;
    }
}
