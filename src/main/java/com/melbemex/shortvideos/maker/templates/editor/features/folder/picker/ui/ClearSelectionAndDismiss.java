/*
 * Empties a shared selection map and then runs a dismiss callback, returning Unit so it can be
 * used wherever Kotlin's no-argument function type is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAndDismiss implements Function0 {
    public final Map selectedItems;
    public final Function0 onDismiss;

    public ClearSelectionAndDismiss(Map selectedItems, Function0 onDismiss) {
        this.selectedItems = selectedItems;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The map is cleared before onDismiss runs, so the dismiss code already sees an empty
        // selection.
        this.selectedItems.clear();
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
