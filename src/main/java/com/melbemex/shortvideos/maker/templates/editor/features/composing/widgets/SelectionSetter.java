/*
 * Handles a picked MediaItem2. It first sets pendingState to true, then stores the item in
 * viewModel.selectedMediaItem.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import androidx.compose.runtime.MutableState;

import app.models2.MediaItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionSetter implements Function1 {

    public final MutableState pendingState;
    public final PelroLioSelectionViewModel viewModel;


    public SelectionSetter(String text,
                    OthersUIStateControlsViewModel othersControls,
                    MutableState pendingState,
                    PelroLioSelectionViewModel viewModel) {
        this.pendingState = pendingState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast runs before both writes, so a value of another type throws ClassCastException
        // and leaves both states unchanged. A null passes the cast and is stored as the selected
        // item after pendingState becomes true.
        MediaItem2 item = (MediaItem2) value;
        pendingState.setValue(Boolean.TRUE);
        viewModel.selectedMediaItem.setValue(item);
        return Unit.INSTANCE;
    }
}
