/*
 * Click handler for a file entry. It hides the dialog and selects the matching clip in the
 * PelroLioSelectionViewModel by the file's stable id. It then records the entry's position in the
 * view model's selectedIndex and reports the stable id to the onSelected callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.media.serial.FileSelectionModel;

public final class FileSelectedAction implements Function0 {
    public final UIStateControlsViewModel uiState;
    public final PelroLioSelectionViewModel viewModel;
    public final FileSelectionModel file;
    public final int index;
    public final Function1 onSelected;

    public FileSelectedAction(UIStateControlsViewModel uiState,
                              PelroLioSelectionViewModel viewModel,
                              FileSelectionModel file,
                              int index,
                              Function1 onSelected) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.file = file;
        this.index = index;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        UIStateControlsViewModel controls = this.uiState;
        MutableState<Boolean> showDialog = controls.isDialogVisible();
        Boolean falseValue = Boolean.FALSE;
        ((MutableState) showDialog).setValue(falseValue);
        FileSelectionModel f = this.file;
        String stableId = f.getStableId();
        PelroLioSelectionViewModel gridViewModel = this.viewModel;
        // The clip is found by stable id while selectedIndex is set from the bound position; both
        // come from the same entry fixed at construction.
        gridViewModel.selectClipByStableId(stableId);
        ((MutableIntState) gridViewModel.selectedIndex).setIntValue(this.index);
        String clipId = f.getStableId();
        // onSelected runs last, after the dialog is hidden and both selection updates are done, so
        // it observes the new selection state.
        this.onSelected.invoke(clipId);
        return Unit.INSTANCE;
    }
}
