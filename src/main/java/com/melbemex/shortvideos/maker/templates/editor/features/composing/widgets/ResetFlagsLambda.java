/*
 * Takes no input, so the outcome never depends on the previous values. expanded is written before
 * visible, so an exception from the first write would leave visible unchanged.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets both states to false.
public final class ResetFlagsLambda implements Function0 {
    public final MutableState expanded;
    public final MutableState visible;

    public ResetFlagsLambda(MutableState expanded, MutableState visible) {
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        expanded.setValue(Boolean.FALSE);
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
