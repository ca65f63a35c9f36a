package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;

import values.Position;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Position argument is only cast, and a non-Position argument throws ClassCastException. Its
 * value is ignored.
 */
public final class ResetPlaybackHandler implements Function1 {
    public final p0_2 scaleState;
    public final MutableState positionState;

    public ResetPlaybackHandler(p0_2 scaleState, MutableState positionState) {
        this.scaleState = scaleState;
        this.positionState = positionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Position position = (Position) arg;
        // Every call resets scale to 1.0 and writes 0L into positionState through
        // ClipPlayerKt.setDuration.
        scaleState.k(1.0f);
        ClipPlayerKt.setDuration(positionState, 0L);
        return Unit.a;
    }
}
