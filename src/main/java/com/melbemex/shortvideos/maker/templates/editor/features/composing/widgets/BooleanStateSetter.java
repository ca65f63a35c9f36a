/*
 * Copies each boolean it is invoked with into isInitializedState, the second MutableState given to
 * the constructor, and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState isInitialized;
    public final MutableState isInitializedState;

    public BooleanStateSetter(MutableState mutableState, MutableState mutableState2) {
        this.isInitialized = mutableState;
        this.isInitializedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException and a non-Boolean throws ClassCastException,
        // in both cases before the state is written.
        boolean z = ((Boolean) obj).booleanValue();
        this.isInitializedState.setValue(Boolean.valueOf(z));
        ((Boolean) this.isInitializedState.getValue()).booleanValue();
        Objects.toString(this.isInitialized);
        return Unit.INSTANCE;
    }
}
