/*
 * One-argument callback that receives an Offset, stores a zero offset built by PackedValues.offset
 * in the offset state, and then runs the reset callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.geometry.Offset;
import app.compose.PackedValues;

public final class ResetStateCallback implements Function1 {
    public final Function0 onReset;
    public final MutableState offsetState;

    public ResetStateCallback(MutableState offsetState, Function0 onReset) {
        this.onReset = onReset;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Offset argument fails here with ClassCastException before any state changes.
        Offset offsetMod = (Offset) p1;
        long zeroOffset = 0L;
        Object offset = PackedValues.offset(zeroOffset);
        // The offset state is reset before onReset runs, so the callback already sees the zero
        // offset.
        this.offsetState.setValue(offset);
        this.onReset.invoke();
        return Unit.INSTANCE;
    }
}
