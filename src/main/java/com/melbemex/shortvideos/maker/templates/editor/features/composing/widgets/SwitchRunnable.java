/*
 * Invokes callback once and returns Unit. The kind value picks a switch branch, but case 0 and
 * every other kind do the same thing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Function0 {
    public final Function0 callback;
    public final int kind;

    /**
     * callback is not checked for null here, so a null one fails only when invoke runs.
     */
    public SwitchRunnable(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
