package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import C0.d_2;

public final class ResetStateCallback implements Function1 {
    public final Function0 onReset;
    public final s0_2 offsetState;

    public ResetStateCallback(s0_2 offsetState, Function0 onReset) {
        this.onReset = onReset;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object p1) {
        d_2 offsetMod = (d_2) p1;
        // The offset is set to a d_2 built from 0L before onReset runs, so onReset sees that
        // offset.
        long zeroOffset = 0L;
        d_2 offset = new d_2(zeroOffset);
        this.offsetState.setValue(offset);
        this.onReset.invoke();
        return Unit.a;
    }
}
