/*
 * Wraps one Function0; each invoke calls it once and returns Unit, discarding whatever the wrapped
 * function returned.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateAction implements Function0 {
    public final Function0 $action;

    public InvokeDelegateAction(Function0 action) {
        $action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        $action.invoke();
        return Unit.INSTANCE;
    }
}
