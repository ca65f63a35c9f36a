/*
 * Holds the speed state, duration and one callback, and calls CompositionSpeedSheetKt.SpeedSummary
 * with them when invoked with a composer.
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurveSectionComposable implements Function2 {

    public final s0_2 speedState;

    public final double duration;

    public final Function0 onAction;

    public final int changed;

    public CurveSectionComposable(s0_2 speedState, double duration, Function0 onAction, int changed) {
        this.speedState = speedState;
        this.duration = duration;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // As in the other wrappers, the captured changed value is OR-ed with 1 and passed through
        // R0_2.a; the second argument is only cast to Integer.
        int changed = R0_2.a(this.changed | 1);
        CompositionSpeedSheetKt.SpeedSummary(this.speedState, this.duration, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
