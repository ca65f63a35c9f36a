/*
 * Closes a dialog at once by setting its Boolean state to false, then has UiUtils.runDelayed clear
 * the selection map and run onDone after a delay of 200.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import app.util.UiUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedClearSelection implements Function0 {
    public final androidx.compose.runtime.MutableState showDialog;
    public final Function0 onDone;
    public final Map selectedItems;

    public DelayedClearSelection(androidx.compose.runtime.MutableState showDialog, Map selectedItems, Function0 onDone) {
        this.showDialog = showDialog;
        this.selectedItems = selectedItems;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        this.showDialog.setValue(falseValue);
        // Only scheduling happens here: when invoke returns, the map still holds its entries and
        // onDone has not yet run.
        UiUtils.runDelayed(200L, new ClearSelectionAndDismiss(this.selectedItems, this.onDone));
        return Unit.INSTANCE;
    }
}
