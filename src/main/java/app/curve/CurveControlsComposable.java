/*
 * Wraps a call to CompositionSpeedSheetKt.CompositionSpeedSheet as a two-argument function, so it
 * can run later with a composer. The constructor captures the view model, speed state, duration
 * and four callbacks; invoke casts its first argument to m_2 and forwards the captured values
 * unchanged.
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurveControlsComposable implements Function2 {

    public final UIStateControlsViewModel viewModel;

    public final s0_2 speedState;

    public final double duration;

    public final Function0 onChanged;

    public final Function1 onSpeedChange;

    public final Function1 onPointsChange;

    public final Function1 onModeChange;

    public CurveControlsComposable(UIStateControlsViewModel viewModel, s0_2 speedState, double duration, Function0 onChanged, Function1 onSpeedChange, Function1 onPointsChange, Function1 onModeChange, int changed) {
        this.viewModel = viewModel;
        this.speedState = speedState;
        this.duration = duration;
        this.onChanged = onChanged;
        this.onSpeedChange = onSpeedChange;
        this.onPointsChange = onPointsChange;
        this.onModeChange = onModeChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The changed argument comes from R0_2.a(1) on each call; the second invoke argument is
        // only cast to Integer, so anything else throws ClassCastException.
        int changed = R0_2.a(1);
        CompositionSpeedSheetKt.CompositionSpeedSheet(this.viewModel, this.speedState, this.duration, this.onChanged, this.onSpeedChange, this.onPointsChange, this.onModeChange, composer, changed);
        return Unit.INSTANCE;
    }
}
