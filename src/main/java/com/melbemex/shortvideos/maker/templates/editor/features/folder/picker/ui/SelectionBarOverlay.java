/*
 * Same drawing as SelectionBarContent: the captured source type, selected-item set and callback go
 * to MediaPickerTabsKt.TabRow with the composer from invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import app.media.MediaSourceType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionBarOverlay implements Function2 {
    public final MediaSourceType sourceType;
    public final Set selectedItems;
    public final Function1 onSelect;

    /**
     * The trailing int is dropped; only the source type, set and callback are stored.
     */
    public SelectionBarOverlay(MediaSourceType sourceType, Set selectedItems, Function1 onSelect, int flags) {
        this.sourceType = sourceType;
        this.selectedItems = selectedItems;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast requires a Composer first argument; the selected set is passed by
        // reference, not copied here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The int in obj2 is not forwarded; TabRow always gets updateChangedFlags(1).
        MediaPickerTabsKt.TabRow(this.sourceType, this.selectedItems, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
