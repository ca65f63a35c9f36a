/*
 * One-argument callback that writes the Boolean it receives into selectedState; linkedState is not
 * written.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerSelectionStateCallback implements Function1 {
    public final MutableState linkedState;
    public final MutableState selectedState;

    public PickerSelectionStateCallback(MutableState linkedState, MutableState selectedState) {
        this.linkedState = linkedState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument fails at the unboxing on the next line, before selectedState is changed.
        Boolean newValue = (Boolean) p1;
        newValue.booleanValue();
        MutableState selectedState = this.selectedState;
        selectedState.setValue(newValue);
        ((Boolean) selectedState.getValue()).booleanValue();
        Objects.toString(this.linkedState);
        return Unit.INSTANCE;
    }
}
