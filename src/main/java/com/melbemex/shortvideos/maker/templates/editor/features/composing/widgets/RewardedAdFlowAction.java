/*
 * Click handler for the entry at a fixed index. If the UI view model's pendingIndex is anything
 * other than -1, it only sets rewardedPending to true. Otherwise it calls selectedIndex.a with the
 * index and sets showDialog to true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdFlowAction implements Function0 {
    public final UIStateControlsViewModel uiState;
    public final int index;
    public final s0_2 rewardedPending;
    public final q0_2 selectedIndex;
    public final s0_2 showDialog;

    public RewardedAdFlowAction(UIStateControlsViewModel uiState,
                                int index,
                                s0_2 rewardedPending,
                                q0_2 selectedIndex,
                                s0_2 showDialog) {
        this.uiState = uiState;
        this.index = index;
        this.rewardedPending = rewardedPending;
        this.selectedIndex = selectedIndex;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        UIStateControlsViewModel controls = this.uiState;
        // -1 means nothing is pending; a pendingIndex of 3 sets the rewarded flag and returns
        // early, leaving selectedIndex and showDialog untouched.
        if (((w1_2) controls.pendingIndex).getIntValue() != -1) {
            Boolean trueValue = Boolean.TRUE;
            this.rewardedPending.setValue(trueValue);
            return Unit.INSTANCE;
        }
        // The index is handed over before showDialog is raised, so the dialog opens with the new
        // index already set.
        this.selectedIndex.a(this.index);
        Boolean trueValue2 = Boolean.TRUE;
        this.showDialog.setValue(trueValue2);
        return Unit.INSTANCE;
    }
}
