/*
 * Forwards three arguments to updateStickerStyle in a new order: the third as Boolean first, then
 * the first as String, then the second as Integer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StickerTripleCallback implements Function3
{
    public final StickerViewModel stickerViewModel;
    
    public StickerTripleCallback(final StickerViewModel stickerViewModel) {
        this.stickerViewModel = stickerViewModel;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Each cast throws ClassCastException if an argument has another type.
        this.stickerViewModel.updateStickerStyle((Boolean)o3, (String)o, (Integer)o2);
        return Unit.INSTANCE;
    }
}
