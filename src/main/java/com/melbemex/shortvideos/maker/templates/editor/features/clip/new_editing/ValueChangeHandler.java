/*
 * A one-argument setter whose kind picks how the argument is applied to the shared MutableState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final int kind;
    public final MutableState state;

    public ValueChangeHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Kind 0 expects a Float and stores it directly; any other kind expects a Boolean and
        // passes it with the state to MediaPickerScreenKtKt.updateFlag.
        switch (kind) {
            case 0:
                Float f = (Float) arg;
                // A null Float throws NullPointerException here, before the state is written.
                f.floatValue();
                state.setValue(f);
                return Unit.INSTANCE;
            default:
                MediaPickerScreenKtKt.updateFlag(state, ((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
