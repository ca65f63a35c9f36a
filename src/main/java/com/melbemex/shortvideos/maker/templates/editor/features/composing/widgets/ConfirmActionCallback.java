/*
 * Handles a confirm. It first calls state.a(0), then invokes onConfirm with true only while
 * controls.toggledState still holds false, and finally calls controls.applyToggle().
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import androidx.compose.runtime.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmActionCallback implements Function0 {

    public final q0_2 state;
    public final UIStateControlsViewModel controls;
    public final Function1 onConfirm;


    public ConfirmActionCallback(q0_2 state,
                                 UIStateControlsViewModel controls,
                                 Function1 onConfirm) {
        this.state = state;
        this.controls = controls;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        state.a(0);
        // The toggled value is read before applyToggle runs, so the decision uses the value as it
        // was. The cast requires a non-null Boolean.
        if (!(Boolean) controls.toggledState.getValue()) {
            onConfirm.invoke(Boolean.TRUE);
        }
        controls.applyToggle();
        return Unit.INSTANCE;
    }
}
