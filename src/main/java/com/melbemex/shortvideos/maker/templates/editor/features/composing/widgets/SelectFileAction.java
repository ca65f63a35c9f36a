package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import app.media.serial.FileSelectionModel;
import app.models2.MediaItem2;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Handles a file tap. It clears the picker flag, selects the clip and media item, stores the
 * index, and then reports the stableId to onClick, in that order.
 */
public final class SelectFileAction implements Function0 {
    public final UIStateControlsViewModel controls;
    public final PelroLioSelectionViewModel viewModel;
    public final FileSelectionModel item;
    public final MediaItem2 position;
    public final int index;
    public final Function1 onClick;

    public SelectFileAction(UIStateControlsViewModel controls, PelroLioSelectionViewModel viewModel,
            FileSelectionModel item, MediaItem2 position, int index, Function1 onClick) {
        this.controls = controls;
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        s0_2<Boolean> flagState = this.controls.pickerShownState;
        // pickerShownState turns false before any selection change on the view model.
        Boolean value = Boolean.FALSE;
        ((y1_2) flagState).setValue(value);
        FileSelectionModel item = this.item;
        String stableId = item.stableId;
        PelroLioSelectionViewModel viewModel = this.viewModel;
        viewModel.selectClipByStableId(stableId);
        viewModel.selectMediaItem(-1, position);
        ((w1_2) viewModel.selectedIndex).a(index);
        String clickedId = item.stableId;
        // onClick receives the same stableId that selectClipByStableId used, read again from item.
        onClick.invoke(clickedId);
        return Unit.INSTANCE;
    }
}
