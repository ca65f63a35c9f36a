/*
 * Sets dialogState to false, then schedules a ClearThenRunAction built from the thumbnails map and
 * onBack through UiUtils.runDelayed with a delay argument of 200. Unlike PickerDismissAction, it
 * neither calls closeMediaPicker nor runs onBack itself.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import java.util.Map;

import androidx.compose.runtime.MutableState;

import app.permission.ui.ClearThenRunAction;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerDelayedDismissAction implements Function0 {
    public final MutableState dialogState;
    public final Map thumbnails;
    public final Function0 onBack;

    public PickerDelayedDismissAction(MutableState dialogState, Map thumbnails, Function0 onBack) {
        this.dialogState = dialogState;
        this.thumbnails = thumbnails;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(false);
        UiUtils.runDelayed(200L, new ClearThenRunAction(this.thumbnails, this.onBack));
        return Unit.INSTANCE;
    }
}
