/*
 * Takes a dialog result and updates two pieces of state given at construction. The argument is
 * cast to Boolean and unboxed, so a null or non-Boolean argument throws before either state is
 * touched.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import ads2.FloatPacker;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// On a positive result clears the global flag and marks the view model state; always hides the dialog.
public final class DismissDialogHandler implements Function1 {
    public final MutableState visibleState;
    public final UIStateControlsViewModel uiState;

    public DismissDialogHandler(UIStateControlsViewModel uiState, MutableState isVisible) {
        this.uiState = uiState;
        this.visibleState = isVisible;
    }

    @Override
    public final Object invoke(Object confirmed) {
        // On true, the FloatPacker flag is cleared before isAdCompleted is set, and visibleState
        // is written only after both.
        if ((Boolean) confirmed) {
            FloatPacker.INSTANCE.setFlagB(false);
            MutableState<Boolean> confirmedState = uiState.isAdCompleted;
            ((MutableState) confirmedState).setValue(Boolean.TRUE);
        }
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
