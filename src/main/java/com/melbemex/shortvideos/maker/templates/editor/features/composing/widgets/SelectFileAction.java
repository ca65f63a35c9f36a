/*
 * Runs a fixed sequence when a file item is chosen: it sets the state from
 * controls.isPickerVisible() to FALSE, selects the clip in the view model by the item's stable id,
 * calls selectMediaItem with -1 and the captured MediaItem2, writes the captured index into
 * viewModel.selectedIndex and finally passes the stable id to onClick.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import app.media.serial.FileSelectionModel;
import app.models2.MediaItem2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
        androidx.compose.runtime.MutableState<Boolean> flagState = this.controls.isPickerVisible();
        Boolean value = Boolean.FALSE;
        ((androidx.compose.runtime.MutableState) flagState).setValue(value);
        FileSelectionModel item = this.item;
        // The stable id is read from the item twice, once for selectClipByStableId and again just
        // before onClick.
        String stableId = item.getStableId();
        PelroLioSelectionViewModel viewModel = this.viewModel;
        viewModel.selectClipByStableId(stableId);
        // selectMediaItem runs before selectedIndex is written; if selectedIndex is not a
        // MutableIntState, the cast on the next step throws after these calls have already taken
        // effect.
        viewModel.selectMediaItem(-1, position);
        ((androidx.compose.runtime.MutableIntState) viewModel.selectedIndex).setIntValue(index);
        String clickedId = item.getStableId();
        onClick.invoke(clickedId);
        return Unit.INSTANCE;
    }
}
