/*
 * Ends a drag-to-reorder gesture. If a source index is set and differs from the target, it asks
 * the PelroLioSelectionViewModel to swap the two media items. It then clears the dragging flag and
 * resets both indices.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final MutableIntState from;
    public final MutableIntState to;
    public final MutableState dragging;

    public ResetSelectionAction(PelroLioSelectionViewModel viewModel,
                                MutableIntState from,
                                MutableIntState to,
                                MutableState dragging) {
        this.viewModel = viewModel;
        this.from = from;
        this.to = to;
        this.dragging = dragging;
    }

    @Override
    public final Object invoke() {
        int intValue = this.from.getIntValue();
        MutableIntState intState = this.to;
        // -1 marks no active source: from 2 and to 5 swaps the items, while a from of -1, or a
        // from equal to the target, skips the swap.
        if (intValue != -1 && intState.getIntValue() != this.from.getIntValue()) {
            int toIndex = intState.getIntValue();
            int fromIndex = this.from.getIntValue();
            // The target index is passed first and the source index second.
            this.viewModel.swapMediaItems(toIndex, fromIndex);
        }
        Boolean falseValue = Boolean.FALSE;
        this.dragging.setValue(falseValue);
        // Both indices go back to -1 and dragging to false whether or not a swap ran, so the next
        // gesture starts with nothing selected.
        intState.setIntValue(-1);
        this.from.setIntValue(-1);
        return Unit.INSTANCE;
    }
}
