package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Writes the received Boolean into the held state
public final class StateSetter implements Function1 {

    public final int kind;
    public final s0_2 state;


    public StateSetter(s0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Both kinds write the value the same way. A non-Boolean argument throws before the state
        // changes.
        switch (this.kind) {
            case 0: {
                state.setValue((Boolean) value);
                return Unit.a;
            }
            default: {
                state.setValue((Boolean) value);
                return Unit.a;
            }
        }
    }
}
