/*
 * Holds a NavItemState, a selected flag and a Function1 click handler, and draws them with
 * StickerPanelKt.StickerMenuItem using the Composer given to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerSheetComposable implements Function2
{
    public final NavItemState item;
    public final boolean selected;
    /**
     * Typed Function1 rather than the Function0 used by the sibling item classes.
     */
    public final Function1 onClick;
    
    /**
     * changed is discarded; invoke always uses RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public StickerSheetComposable(final NavItemState item, final boolean selected, final Function1 onClick, final int changed) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        StickerPanelKt.StickerMenuItem(this.item, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
