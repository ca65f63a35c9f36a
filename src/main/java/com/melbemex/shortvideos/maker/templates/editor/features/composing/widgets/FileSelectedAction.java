package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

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
        s0_2<Boolean> showDialog = controls.isDialogVisible;
        Boolean falseValue = Boolean.FALSE;
        ((y1_2) showDialog).setValue(falseValue);
        FileSelectionModel f = this.file;
        String stableId = f.stableId;
        PelroLioSelectionViewModel gridViewModel = this.viewModel;
        gridViewModel.selectClipByStableId(stableId);
        ((w1_2) gridViewModel.selectedIndex).a(this.index);
        String clipId = f.stableId;
        this.onSelected.invoke(clipId);
        return Unit.a;
    }
}
