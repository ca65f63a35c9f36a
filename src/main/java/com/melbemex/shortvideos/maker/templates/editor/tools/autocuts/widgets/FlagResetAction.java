package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * With kind 0, target must be an MutableState, and both it and state become false. Any other kind needs a
 * Function2 target and a q0_2 state.
 */
public final class FlagResetAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState state;

    public FlagResetAction(int i, MutableState state, Object o) {
        this.kind = i;
        this.target = o;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 clears both flags; otherwise the callback gets false and the current index
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(false);
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                ((Function2) this.target).invoke(false, ((MutableIntState) this.state).getIntValue());
                return Unit.INSTANCE;
        }
    }
}
