/*
 * Callback that takes a Long duration, stores it in one observable state, then sets a flag state
 * to true and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationSelectedCallback implements Function1 {
    public final MutableState durationState;
    public final MutableState flagState;

    public DurationSelectedCallback(MutableState mutableState, MutableState mutableState2) {
        this.durationState = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long: another type fails on the cast, and null fails
        // when it is unboxed on the next line.
        Long duration = (Long) obj;
        duration.longValue();
        this.durationState.setValue(duration);
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
