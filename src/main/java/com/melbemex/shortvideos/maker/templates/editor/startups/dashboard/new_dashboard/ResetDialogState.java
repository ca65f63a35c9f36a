package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDialogState implements Function0 {
    public final s0_2 showExitDialog;
    public final s0_2 showBanner;
    public final OthersUIStateControlsViewModel viewModel;
    public final s0_2 exitRequested;

    public ResetDialogState(s0_2 mutableState, s0_2 mutableState2,
                            OthersUIStateControlsViewModel othersUIStateControlsViewModel,
                            s0_2 mutableState3) {
        this.showExitDialog = mutableState;
        this.showBanner = mutableState2;
        this.viewModel = othersUIStateControlsViewModel;
        this.exitRequested = mutableState3;
    }

    /**
     * Hides the exit dialog and banner, sets expanded to false and visible to true, and sets
     * exitRequested last. Every value is fixed, so running it twice leaves the same state.
     */
    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        this.showExitDialog.setValue(falseValue);
        this.showBanner.setValue(falseValue);
        ((y1_2) this.viewModel.expanded).setValue(falseValue);
        ((y1_2) this.viewModel.visible).setValue(Boolean.TRUE);
        this.exitRequested.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
