/*
 * Closes the sticker sheet. It sets sheetVisible to false, logs an editor-close event tagged
 * sticker_sheet_close, then calls onClose with null.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;

import analytics.events.EditorEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerSheetCloseAction implements Function0
{
    public final Function1 onClose;
    public final MutableState sheetVisible;
    
    public StickerSheetCloseAction(final MutableState sheetVisible, final Function1 onClose) {
        this.onClose = onClose;
        this.sheetVisible = sheetVisible;
    }
    
    @Override
    public final Object invoke() {
        this.sheetVisible.setValue(false);
        EditorEvents.INSTANCE.logEditorClose("sticker_sheet_close");
        // onClose gets null here, while StickerHideAction passes true, so its handler must accept
        // a null argument.
        this.onClose.invoke((Object)null);
        return Unit.INSTANCE;
    }
}
