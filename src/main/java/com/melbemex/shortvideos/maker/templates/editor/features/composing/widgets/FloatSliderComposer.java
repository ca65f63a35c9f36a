package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda for TimeSlider.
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
        m_2 composable = (m_2) p1;
        ((Number) p2).getClass();
        int updatedFlags = R0_2.a(49);
        // Float bounds sit on both sides of the int steps, so passing start and end in the wrong
        // order would compile. The flag word is the constant 49.
        TimeSliderKt.TimeSlider(this.uiState, this.start, this.steps, this.end, this.onChange, composable, updatedFlags);
        return Unit.a;
    }
}
