/*
 * Takes a Float and hands a new StickerScaleCoroutine, built from listState and that value, to
 * Re.h_2.c together with the stored scope. Invoke then returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSizeChangeHandler implements Function1
{
    public final Re.I_2 scope;
    public final L.Q_2 listState;
    
    public StickerSizeChangeHandler(final Re.I_2 scope, final L.Q_2 listState) {
        this.scope = scope;
        this.listState = listState;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // A null argument fails on unboxing.
        final float floatValue = (Float)o;
        Re.h_2.c(this.scope, null, null, new StickerScaleCoroutine(this.listState, floatValue, null), 3);
        return Unit.INSTANCE;
    }
}
