package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.models2.MediaItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with the item fixed at construction, once per invocation.
 */
public final class InvokeWithArgAction implements Function0 {
    public final Function1 callback;
    public final MediaItem2 item;

    public InvokeWithArgAction(Function1 callback, MediaItem2 item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
