/*
 * Click handler that sets a boolean MutableState to false and then runs the wrapped action;
 * because the flag is cleared first, the action already observes false if it reads it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAndInvokeAction implements Function0 {
    public final Function0 action;
    public final MutableState flag;

    public ResetFlagAndInvokeAction(MutableState flag, Function0 action) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        this.flag.setValue(falseValue);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
