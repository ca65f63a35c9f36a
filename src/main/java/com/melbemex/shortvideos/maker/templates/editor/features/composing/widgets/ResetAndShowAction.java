package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes the captured index to indexState first, then sets visibleState to true, on every call.
 */
public final class ResetAndShowAction implements Function0 {
    public final int index;
    public final q0_2 indexState;
    public final s0_2 visibleState;

    public ResetAndShowAction(int index, q0_2 indexState, s0_2 visibleState) {
        this.index = index;
        this.indexState = indexState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        indexState.a(this.index);
        Boolean visible = true;
        visibleState.setValue(visible);
        return Unit.INSTANCE;
    }
}
