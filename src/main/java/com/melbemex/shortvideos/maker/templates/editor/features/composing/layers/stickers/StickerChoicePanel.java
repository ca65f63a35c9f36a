/*
 * Holds a StickerLayer, a selected flag and a click callback, and draws them through
 * ComposingPanelsKt.StickerItem with the Composer given to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.StickerLayer;

import app.editor.compose.ComposingPanelsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerChoicePanel implements Function2
{
    public final StickerLayer layer;
    public final boolean selected;
    public final Function0 onClick;
    
    /**
     * The changed value is accepted but not stored. Invoke always passes
     * RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public StickerChoicePanel(final StickerLayer layer, final boolean selected, final Function0 onClick, final int changed) {
        this.layer = layer;
        this.selected = selected;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only the first argument is used; the second is ignored.
        final Composer composer = (Composer)o;
        ComposingPanelsKt.StickerItem(this.layer, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
