/*
 * Defers a call to CompositionSpeedSheetKt.SpeedCurveEditor until a composer is supplied. All
 * seven editor arguments, including the current speed and the four callbacks, are captured at
 * construction together with the caller's changed value. invoke forwards them in the same order.
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurveOverlayComposable implements Function2 {

    public final s0_2 speedState;

    public final double duration;

    public final float speed;

    public final Function0 onChanged;

    public final Function1 onSpeedChange;

    public final Function1 onPointsChange;

    public final Function1 onModeChange;

    public final int changed;

    public CurveOverlayComposable(s0_2 speedState, double duration, float speed, Function0 onChanged, Function1 onSpeedChange, Function1 onPointsChange, Function1 onModeChange, int changed) {
        this.speedState = speedState;
        this.duration = duration;
        this.speed = speed;
        this.onChanged = onChanged;
        this.onSpeedChange = onSpeedChange;
        this.onPointsChange = onPointsChange;
        this.onModeChange = onModeChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value with its lowest bit set goes through R0_2.a on every call; the
        // second invoke argument is only cast to Integer, so a non-Integer throws.
        int changed = R0_2.a(this.changed | 1);
        CompositionSpeedSheetKt.SpeedCurveEditor(this.speedState, this.duration, this.speed, this.onChanged, this.onSpeedChange, this.onPointsChange, this.onModeChange, composer, changed);
        return Unit.INSTANCE;
    }
}
