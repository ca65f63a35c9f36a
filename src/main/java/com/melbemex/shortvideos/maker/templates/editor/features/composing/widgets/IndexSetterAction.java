/*
 * Hands a fixed index to controls.selectedIndexState when run, through that state's a method after
 * a cast to w1_2.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import androidx.compose.runtime.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexSetterAction implements Function0 {
    public final UIStateControlsViewModel controls;
    /**
     * Final and set once, so every invocation passes the same index; a state that is not a w1_2
     * makes the cast throw.
     */
    public final int index;

    public IndexSetterAction(UIStateControlsViewModel controls, int index) {
        this.controls = controls;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        ((w1_2) controls.selectedIndexState).a(index);
        return Unit.INSTANCE;
    }
}
