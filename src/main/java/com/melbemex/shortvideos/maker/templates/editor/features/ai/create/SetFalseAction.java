/*
 * Sets the given MutableState to false when invoked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public SetFalseAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        // Both branches do the same thing, so every kind value ends with the state set to
        // Boolean.FALSE.
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
