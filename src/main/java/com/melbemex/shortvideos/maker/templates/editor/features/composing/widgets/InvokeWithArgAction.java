/*
 * Adapts a one-argument callback into a zero-argument one: the MediaItem2 bound at construction is
 * passed to the callback on every call, and Unit is returned regardless of the callback's result.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.models2.MediaItem2;

public final class InvokeWithArgAction implements Function0 {
    public final Function1 action;
    public final MediaItem2 item;

    public InvokeWithArgAction(Function1 action, MediaItem2 item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}
