/*
 * Turns a fraction into a seek target on the view model. The duration for that fraction under the
 * current speed setting is stored in seekPositionMs as milliseconds, and then onSeek runs.
 */
package app.curve;

import androidx.compose.runtime.s0_2;

import app.models2.CompositionSpeed;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DurationUpdateListener implements Function1 {

    public final UIStateControlsViewModel viewModel;

    public final s0_2 speedState;

    public final double duration;

    public final Function0 onSeek;

    public DurationUpdateListener(UIStateControlsViewModel viewModel, s0_2 speedState, double duration, Function0 onSeek) {
        this.viewModel = viewModel;
        this.speedState = speedState;
        this.duration = duration;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object obj) {
        float fraction = ((Float) obj).floatValue();
        s0_2 speedState = this.speedState;
        double duration = this.duration;
        UIStateControlsViewModel viewModel = this.viewModel;
        // A result of 3.75 is stored as 3750; 0.0019 gives 1.9, which the long cast cuts to 1.
        Number durationAtFraction = CompositionSpeedSheetKt.durationAtFraction((CompositionSpeed) speedState.getValue(), fraction, duration);
        // Seconds converted to milliseconds.
        viewModel.seekPositionMs = durationAtFraction != null ? Long.valueOf((long) (durationAtFraction.doubleValue() * 1000)) : null;
        // Runs even when no duration was found and seekPositionMs was set to null.
        this.onSeek.invoke();
        return Unit.INSTANCE;
    }
}
