/*
 * Copies an incoming Integer into indexState unless currentState already equals it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateUpdater implements Function1 {
    public final MutableIntState currentState;
    public final MutableIntState indexState;

    public IntStateUpdater(MutableIntState currentState, MutableIntState indexState) {
        this.currentState = currentState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke(Object o) {
        int index = (Integer) o;
        // Only indexState is written, never currentState: with currentState 4, input 4 is ignored
        // and input 0 sets indexState to 0; a null input throws on unboxing.
        if (currentState.getIntValue() != index) {
            indexState.setIntValue(index);
        }
        return Unit.INSTANCE;
    }
}
