/*
 * Closes the sort panel: each invoke sets the view model's isSortOpen state to false and returns
 * Unit, whatever the state held before.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSortAction implements Function0 {

    public final OthersUIStateControlsViewModel viewModel;

    public DismissSortAction(OthersUIStateControlsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OthersUIStateControlsViewModel viewModel = this.viewModel;
        // Calling it when the panel is already closed just writes false again and has no other
        // effect here.
        MutableState<Boolean> sortOpen = viewModel.isSortOpen();
        Boolean closed = Boolean.FALSE;
        ((MutableState) sortOpen).setValue(closed);
        return Unit.INSTANCE;
    }
}
