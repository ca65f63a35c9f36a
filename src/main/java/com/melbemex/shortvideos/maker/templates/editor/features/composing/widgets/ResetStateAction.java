/*
 * Resets progressState to the value that PackedValues.offset(0L) returns and then calls onDone.
 * Because of that order, onDone already sees the reset value.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.compose.PackedValues;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final Function0 onDone;
    public final MutableState progressState;

    public ResetStateAction(MutableState progressState, Function0 onDone) {
        this.onDone = onDone;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // The argument 0L is fixed, and the state holds whatever object offset returns for it.
        Object offset = PackedValues.offset(0L);
        this.progressState.setValue(offset);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
