/*
 * Click handler that stores a media item at a fixed slot of the PelroLioSelectionViewModel through
 * selectMediaItem, then sets the view model's gridCreated state to true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.models2.MediaItem2;

public final class ConfirmSelectionAction implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final int index;
    public final MediaItem2 item;

    public ConfirmSelectionAction(PelroLioSelectionViewModel viewModel,
                                  int index,
                                  MediaItem2 item) {
        this.viewModel = viewModel;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The index and item are fixed at construction, so every call repeats the same selection.
        int index = this.index;
        MediaItem2 item2 = this.item;
        PelroLioSelectionViewModel viewModel = this.viewModel;
        // The selection runs first, so gridCreated is raised only after selectMediaItem has
        // returned; a throw from it leaves the flag unchanged.
        viewModel.selectMediaItem(index, item2);
        MutableState<Boolean> gridCreated = viewModel.getGridCreated();
        Boolean trueValue = Boolean.TRUE;
        ((MutableState) gridCreated).setValue(trueValue);
        return Unit.INSTANCE;
    }
}
