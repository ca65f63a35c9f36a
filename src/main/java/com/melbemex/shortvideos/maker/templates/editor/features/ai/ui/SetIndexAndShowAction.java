/*
 * Stores a fixed index in indexState and sets visibleState to true, on each call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIndexAndShowAction implements Function0 {
    public final int index;
    public final MutableState visibleState;
    public final MutableState indexState;

    public SetIndexAndShowAction(int index, MutableState visibleState, MutableState indexState) {
        this.index = index;
        this.visibleState = visibleState;
        this.indexState = indexState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is written before visibility on every call; calling twice just writes the same
        // two values again.
        this.indexState.setValue(this.index);
        Boolean visible = Boolean.TRUE;
        this.visibleState.setValue(visible);
        return Unit.INSTANCE;
    }
}
