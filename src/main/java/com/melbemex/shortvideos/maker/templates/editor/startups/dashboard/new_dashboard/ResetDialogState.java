/*
 * Resets dialog-related state when invoked: the exit dialog and banner are hidden, the view model
 * is collapsed and made visible, and exitRequested is set last.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDialogState implements Function0 {
    public final MutableState showExitDialog;
    public final MutableState showBanner;
    public final OthersUIStateControlsViewModel viewModel;
    public final MutableState exitRequested;

    public ResetDialogState(MutableState mutableState, MutableState mutableState2,
                            OthersUIStateControlsViewModel othersUIStateControlsViewModel,
                            MutableState mutableState3) {
        this.showExitDialog = mutableState;
        this.showBanner = mutableState2;
        this.viewModel = othersUIStateControlsViewModel;
        this.exitRequested = mutableState3;
    }

    @Override
    public final Object invoke() {
        // One boxed false is reused for the three hide writes; only the visibility flag and
        // exitRequested are set to true.
        Boolean falseValue = Boolean.FALSE;
        this.showExitDialog.setValue(falseValue);
        this.showBanner.setValue(falseValue);
        ((MutableState) this.viewModel.isExpanded()).setValue(falseValue);
        ((MutableState) this.viewModel.isVisible()).setValue(Boolean.TRUE);
        // Callers watching exitRequested find showExitDialog and showBanner already false when it
        // turns true, since those writes come first in this same call.
        this.exitRequested.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
