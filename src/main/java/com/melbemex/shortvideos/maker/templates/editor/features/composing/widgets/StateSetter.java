/*
 * Stores the received Boolean into state and returns Unit. Both switch branches do the same write,
 * so every kind behaves alike.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Writes the received Boolean into the held state
public final class StateSetter implements Function1<Boolean, Unit> {

    public final int kind;
    public final MutableState<Boolean> state;


    public StateSetter(MutableState<Boolean> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke(Boolean value) {
        switch (this.kind) {
            case 0: {
                // The value is passed on without unboxing, so a null argument is stored as null
                // instead of throwing.
                state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
