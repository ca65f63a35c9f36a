/*
 * Chooses between two flags when run: if controls already has a selected index it sets showFlag to
 * TRUE, otherwise it hands its own index to indexState and sets editFlag to TRUE.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleEditAction implements Function0 {
    public final UIStateControlsViewModel controls;
    public final int index;
    public final s0_2 showFlag;
    public final q0_2 indexState;
    public final s0_2 editFlag;

    public ToggleEditAction(UIStateControlsViewModel controls, int index, s0_2 showFlag, q0_2 indexState, s0_2 editFlag) {
        this.controls = controls;
        this.index = index;
        this.showFlag = showFlag;
        this.indexState = indexState;
        this.editFlag = editFlag;
    }

    @Override
    public final Object invoke() {
        // -1 marks no selection; any other value, such as 0 or 3, returns after showFlag without
        // touching indexState or editFlag.
        if (((w1_2) controls.selectedIndexState).getIntValue() != -1) {
            Boolean flag = Boolean.TRUE;
            showFlag.setValue(flag);
            return Unit.INSTANCE;
        }
        // indexState receives the captured index through its a method before editFlag is set.
        indexState.a(index);
        Boolean flag = Boolean.TRUE;
        editFlag.setValue(flag);
        return Unit.INSTANCE;
    }
}
