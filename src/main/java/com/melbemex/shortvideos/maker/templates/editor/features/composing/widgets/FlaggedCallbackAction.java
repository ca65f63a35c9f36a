/*
 * Acts on flag in one of two ways, chosen by kind. With kind 0 it runs callback only when flag is
 * true. With any other kind it sets the alpha of a graphics layer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlaggedCallbackAction implements Function1 {
    public final boolean flag;
    public final Function0 callback;
    public final int kind;

    public FlaggedCallbackAction(boolean flag, Function0 callback, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // For a non-zero kind, p0 must be a GraphicsLayerScope. Alpha is 1.0 when flag is true;
        // otherwise it is the result of callback, which must be a Number, so 0.4f gives an alpha
        // of 0.4.
        if (this.kind != 0) {
            ((androidx.compose.ui.graphics.GraphicsLayerScope) p0).setAlpha(this.flag ? 1.0f : ((Number) this.callback.invoke()).floatValue());
            return Unit.INSTANCE;
        }
        if (this.flag) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
