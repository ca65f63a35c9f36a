/*
 * Spreads one toggle change across several states. The new value goes into flag; turning it on
 * sets controls.enabledState to true, and turning it off clears pendingAction and
 * controls.activeState. Either way, othersControls.overlayState is reset to false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateUpdater implements Function1 {

    public final s0_2 flag;
    public final UIStateControlsViewModel controls;
    public final OthersUIStateControlsViewModel othersControls;
    public final s0_2 pendingAction;


    public ToggleStateUpdater(s0_2 flag,
                              UIStateControlsViewModel controls,
                              OthersUIStateControlsViewModel othersControls,
                              s0_2 pendingAction) {
        this.flag = flag;
        this.controls = controls;
        this.othersControls = othersControls;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean value throws here, before any state is written.
        boolean enabled = (Boolean) value;
        flag.setValue(enabled);

        if (enabled) {
            controls.enabledState.setValue(Boolean.TRUE);
        } else {
            pendingAction.setValue(Boolean.FALSE);
            controls.activeState.setValue(Boolean.FALSE);
        }
        // Runs for both values, so any toggle change hides the overlay state.
        othersControls.overlayState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
