/*
 * A one-argument callback that takes an Offset and puts scaleState and positionState back to fixed
 * start values. The value of the Offset does not change the result, so repeated calls leave the
 * same state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.ui.geometry.Offset;
import app.compose.PackedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetPlaybackHandler implements Function1 {
    public final MutableFloatState scaleState;
    public final MutableState positionState;

    public ResetPlaybackHandler(MutableFloatState scaleState, MutableState positionState) {
        this.scaleState = scaleState;
        this.positionState = positionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument must be an Offset; anything else throws ClassCastException before either
        // state changes.
        Offset position = (Offset) arg;
        // Every call resets scale to 1.0 and writes 0L into positionState through
        // an Offset built from it.
        scaleState.setFloatValue(1.0f);
        positionState.setValue(PackedValues.offset(0L));
        return Unit.INSTANCE;
    }
}
