package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetRangeAction implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final q0_2 startIndex;
    public final q0_2 endIndex;
    public final s0_2 selectingFlag;

    public ResetRangeAction(PelroLioSelectionViewModel viewModel, q0_2 startIndex, q0_2 endIndex, s0_2 selectingFlag) {
        this.viewModel = viewModel;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.selectingFlag = selectingFlag;
    }

    @Override
    public final Object invoke() {
        q0_2 startIndex = this.startIndex;
        int startValue = startIndex.getIntValue();
        q0_2 endIndex = this.endIndex;
        // moveClip runs only when a start was recorded (not -1) and the end differs from it. It
        // receives the end first, then the start.
        if (startValue != -1 && endIndex.getIntValue() != startIndex.getIntValue()) {
            int endValue = endIndex.getIntValue();
            int startValueNow = startIndex.getIntValue();
            this.viewModel.moveClip(endValue, startValueNow);
        }
        // The flag and both indices are reset on every call, even without a move, so the next
        // range begins from -1.
        Boolean flag = Boolean.FALSE;
        selectingFlag.setValue(flag);
        endIndex.a(-1);
        startIndex.a(-1);
        return Unit.INSTANCE;
    }
}
