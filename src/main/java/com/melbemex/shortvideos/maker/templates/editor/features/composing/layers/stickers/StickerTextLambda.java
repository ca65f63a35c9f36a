/*
 * Holds a string, a selected flag and a click callback, and on invoke draws them with one of two
 * composables picked by kind. Kind 0 uses StickerThumbnail, and any other value uses
 * MediaPickerTabsKt.TextActionButton.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerTextLambda implements Function2
{
    public final int kind;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    
    /**
     * kind is the last parameter, after the unused changed value. Passing the two in swapped order
     * still compiles, since both are int.
     */
    public StickerTextLambda(final String text, final boolean selected, final Function0 onClick, final int changed, final int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        switch (kind) {
            // Any kind other than 0, including negatives, lands here.
            default: {
                MediaPickerTabsKt.TextActionButton(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                StickersSheetKt.StickerThumbnail(this.text, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
