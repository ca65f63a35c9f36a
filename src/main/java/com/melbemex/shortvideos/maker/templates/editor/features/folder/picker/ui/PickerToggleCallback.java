/*
 * One-argument callback that unboxes the Boolean it receives and hands it, with the captured
 * state, to MediaPickerScreenKtKt.updateFlag; a null argument throws at the unboxing before
 * updateFlag runs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerToggleCallback implements Function1 {
    public final MutableState state;

    public PickerToggleCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean newValue = (Boolean) p1;
        MediaPickerScreenKtKt.updateFlag(this.state, newValue);
        return Unit.INSTANCE;
    }
}
