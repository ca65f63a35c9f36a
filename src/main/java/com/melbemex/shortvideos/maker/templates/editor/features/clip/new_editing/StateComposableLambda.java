/*
 * Captures one observable state and, when invoked with a Composer, renders LoudnessControls with
 * it and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2 {
    public final MutableState state;

    public StateComposableLambda(MutableState mutableState, int i) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed-flags value is fixed at 7. The same state instance the caller holds is
        // passed, not a copy of its value.
        LoudnessControls.LoudnessControls(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
