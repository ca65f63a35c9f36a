/*
 * Resets a selection session: the view model is cleared and reset, the shared selection map is
 * emptied, and onDone runs last.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPickerState implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final Map selectedItems;
    public final Function0 onDone;

    public ResetPickerState(PelroLioSelectionViewModel viewModel, Map selectedItems, Function0 onDone) {
        this.viewModel = viewModel;
        this.selectedItems = selectedItems;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        PelroLioSelectionViewModel viewModel = this.viewModel;

        // clearPelroLio runs before resetAll, and both finish before the map is cleared, so onDone
        // sees the reset view model and an empty map.
        viewModel.clearPelroLio();
        viewModel.resetAll();

        Map selectedItems = this.selectedItems;
        selectedItems.clear();

        this.onDone.invoke();

        return Unit.INSTANCE;
    }
}
