/*
 * Holds a StickerCategory, a selected flag and a click callback, and draws them through
 * StickersSheetKt.CategoryChip with the Composer given to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.models.StickerCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerSheetWithTrigger implements Function2
{
    public final StickerCategory category;
    public final boolean selected;
    public final Function0 onClick;
    
    /**
     * changed is not kept; the chip always receives RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public StickerSheetWithTrigger(final StickerCategory category, final boolean selected, final Function0 onClick, final int changed) {
        this.category = category;
        this.selected = selected;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second invoke argument is ignored; only the Composer is used.
        final Composer composer = (Composer)o;
        StickersSheetKt.CategoryChip(this.category, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
