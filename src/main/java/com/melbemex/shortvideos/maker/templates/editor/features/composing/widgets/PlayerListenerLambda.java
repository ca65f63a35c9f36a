/*
 * Wraps a Function0 and runs it once on each call, returning Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerListenerLambda implements Function0 {
    public final int mode;
    public final Function0 action;

    public PlayerListenerLambda(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Function0 action = this.action;
        // Both the 0 case and the default case call action and return Unit, so the stored mode
        // does not change what happens.
        switch (mode) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
