/*
 * Callback that receives a Boolean, stores it in one observable state, clears a second state to
 * false and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateCallback implements Function1 {
    public final MutableState state;
    public final MutableState flagState;

    public BooleanStateCallback(MutableState mutableState, MutableState mutableState2) {
        this.state = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Boolean fails here with ClassCastException, and a null one
        // fails when it is unboxed on the next line.
        Boolean value = (Boolean) obj;
        value.booleanValue();
        this.state.setValue(value);
        // The flag state is cleared on every call, whatever value was received.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
