/*
 * Ends a two-index selection: it may swap two media items in the view model, then clears the
 * selecting flag and resets both indices to -1.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetRangeAction implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final MutableIntState startIndex;
    public final MutableIntState endIndex;
    public final MutableState selectingFlag;

    public ResetRangeAction(PelroLioSelectionViewModel viewModel, MutableIntState startIndex, MutableIntState endIndex, MutableState selectingFlag) {
        this.viewModel = viewModel;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.selectingFlag = selectingFlag;
    }

    @Override
    public final Object invoke() {
        MutableIntState startIndex = this.startIndex;
        int startValue = startIndex.getIntValue();
        MutableIntState endIndex = this.endIndex;
        // A swap needs a start index other than -1 and an end index different from it: start 2 and
        // end 5 call swapMediaItems(5, 2), while start 3 and end 3, or start -1, call nothing.
        if (startValue != -1 && endIndex.getIntValue() != startIndex.getIntValue()) {
            int endValue = endIndex.getIntValue();
            int startValueNow = startIndex.getIntValue();
            this.viewModel.swapMediaItems(endValue, startValueNow);
        }
        // The flag and both indices are reset whether or not a swap happened, so a second run
        // right after finds start at -1 and makes no swap.
        Boolean flag = Boolean.FALSE;
        selectingFlag.setValue(flag);
        endIndex.setIntValue(-1);
        startIndex.setIntValue(-1);
        return Unit.INSTANCE;
    }
}
