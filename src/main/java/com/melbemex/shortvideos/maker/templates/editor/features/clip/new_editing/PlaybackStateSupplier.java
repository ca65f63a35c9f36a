package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;

import state.TimeRange;
import values.DurationValue;
import values.Position;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh TimeRange on each call from the current duration, position and range.
 */
public final class PlaybackStateSupplier implements Function0 {
    public final p0_2 durationState;
    public final MutableState positionState;
    public final MutableState rangeState;

    public PlaybackStateSupplier(p0_2 durationState, MutableState positionState, MutableState rangeState) {
        this.durationState = durationState;
        this.positionState = positionState;
        this.rangeState = rangeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float duration = durationState.e();
        long packedPosition = ClipPlayerKt.getPosition(positionState);
        Position position = new Position(packedPosition);
        // rangeState must hold a DurationValue. Its packed long is wrapped in a new DurationValue
        // instead of sharing the stored instance.
        long packedRange = ((DurationValue) rangeState.getValue()).value;
        DurationValue range = new DurationValue(packedRange);
        return new TimeRange<>(duration, position, range);
    }
}
