/*
 * Wraps another one-argument callback and forwards false to it whatever Boolean it receives; the
 * incoming value is only checked to be a non-null Boolean.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FalseBooleanCallback implements Function1 {
    public final Function1 callback;

    public FalseBooleanCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
