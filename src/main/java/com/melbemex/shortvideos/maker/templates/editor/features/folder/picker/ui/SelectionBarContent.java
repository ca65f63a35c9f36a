/*
 * Composable lambda that draws MediaPickerTabsKt.TabRow from a captured source type, selected-item
 * set and selection callback, using the composer given to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import app.media.MediaSourceType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionBarContent implements Function2 {
    public final MediaSourceType sourceType;
    public final Set selectedItems;
    public final Function1 onSelect;

    /**
     * flags is accepted but not kept, so it cannot affect the drawn row.
     */
    public SelectionBarContent(MediaSourceType sourceType, Set selectedItems, Function1 onSelect, int flags) {
        this.sourceType = sourceType;
        this.selectedItems = selectedItems;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException; the second argument's
        // value is discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // TabRow always receives updateChangedFlags(1), whatever int the caller passes in obj2.
        MediaPickerTabsKt.TabRow(this.sourceType, this.selectedItems, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
