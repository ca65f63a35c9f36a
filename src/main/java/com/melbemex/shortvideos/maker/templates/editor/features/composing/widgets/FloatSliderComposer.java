package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeFromJava;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda for the time slider, PlayerSlider.
 */
public final class FloatSliderComposer implements Function2 {
    public final UIStateControlsViewModel uiState;
    public final float start;
    public final int steps;
    public final float end;
    public final Function1 onChange;

    public FloatSliderComposer(UIStateControlsViewModel uiState,
                               float start,
                               int steps,
                               float end,
                               Function1 onChange,
                               int changed) {
        this.uiState = uiState;
        this.start = start;
        this.steps = steps;
        this.end = end;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composable = (Composer) p1;
        ((Number) p2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        // start goes to PlayerSlider's rangeEnd and end to its Dp height (a float here), so
        // passing them in the wrong order would compile. The flag word is the constant 49.
        ComposeFromJava.PlayerSlider(this.uiState, this.start, this.steps, this.end, this.onChange, composable, updatedFlags);
        return Unit.INSTANCE;
    }
}
