/*
 * Captures a player slider's value, muted flag, duration, max and change callback, and replays
 * them into PlayerSlider whenever it is invoked as a composable lambda.
 */
package app.talnedor.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final float value;
    public final int muted;
    public final long duration;
    public final float max;
    public final Function1 onChange;

    public SliderComposable(float value, int muted, long duration, float max, Function1 onChange, int flags) {
        this.value = value;
        this.muted = muted;
        this.duration = duration;
        this.max = max;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come from the constant 7 through updateChangedFlags on every call, not from
        // changedArg, so they do not reflect what the caller reported as changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        // Fields are passed in constructor order, and this call's composer is forwarded so the
        // slider composes inside the caller's group.
        PlayerSliderKt.PlayerSlider(value, muted, duration, max, onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
