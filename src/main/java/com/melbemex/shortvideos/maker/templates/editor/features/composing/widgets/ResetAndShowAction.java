/*
 * Sets an index state to a value fixed at construction and then sets a visibility state to TRUE,
 * each time it runs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndShowAction implements Function0 {
    public final int index;
    public final MutableIntState indexState;
    public final MutableState visibleState;

    public ResetAndShowAction(int index, MutableIntState indexState, MutableState visibleState) {
        this.index = index;
        this.indexState = indexState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The index is written before the flag, so code observing the flag can read the new index;
        // neither state is reset here.
        indexState.setIntValue(this.index);
        Boolean visible = true;
        visibleState.setValue(visible);
        return Unit.INSTANCE;
    }
}
