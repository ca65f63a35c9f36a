/*
 * Replays SpeedSliderKt.SpeedSlider with a captured speed and change callback once a composer is
 * supplied.
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurveSliderComposable implements Function2 {

    public final float speed;

    public final Function1 onSpeedChange;

    public CurveSliderComposable(float speed, Function1 onSpeedChange, int changed) {
        this.speed = speed;
        this.onSpeedChange = onSpeedChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The changed argument is built from the fixed value 385 on every call.
        int changed = R0_2.a(385);
        SpeedSliderKt.SpeedSlider(this.speed, this.onSpeedChange, composer, changed);
        return Unit.INSTANCE;
    }
}
