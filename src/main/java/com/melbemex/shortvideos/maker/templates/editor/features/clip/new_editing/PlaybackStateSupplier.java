/*
 * Builds a Triple of the current duration, position and range, read from three Compose states at
 * the moment invoke is called.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.FloatState;

import app.compose.PackedValues;

import kotlin.Triple;

import kotlin.jvm.functions.Function0;

public final class PlaybackStateSupplier implements Function0 {
    public final FloatState durationState;
    public final MutableState positionState;
    public final MutableState rangeState;

    public PlaybackStateSupplier(FloatState durationState, MutableState positionState, MutableState rangeState) {
        this.durationState = durationState;
        this.positionState = positionState;
        this.rangeState = rangeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The float is boxed to a Float, so the first element of the Triple is never null.
        Float duration = durationState.getFloatValue();
        // Position and range each go through a packed long and back through PackedValues, so the
        // Triple holds what PackedValues.offset and PackedValues.size return, not the MutableState
        // objects.
        long packedPosition = PackedValues.packedOffset(positionState.getValue());
        Object position = PackedValues.offset(packedPosition);
        long packedRange = PackedValues.packedSize(rangeState.getValue());
        Object range = PackedValues.size(packedRange);
        return new Triple<>(duration, position, range);
    }
}
