/*
 * Writes the Boolean it receives into visibleState, so calling it with false stores false for
 * every reader of that state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSheetVisibilitySetter implements Function1
{
    public final MutableState visibleState;
    
    public StickerSheetVisibilitySetter(final MutableState visibleState) {
        this.visibleState = visibleState;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Unboxing a null argument throws NullPointerException, so callers must pass a real
        // Boolean.
        final boolean booleanValue = (Boolean)o;
        this.visibleState.setValue(booleanValue);
        return Unit.INSTANCE;
    }
}
