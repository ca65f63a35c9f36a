/*
 * Flips a Boolean toggle state on each call, mirrors it into playingState, and starts or pauses
 * the ExoPlayer to match.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayPauseToggleHandler implements Function1 {
    public final MutableState playingState;
    public final ExoPlayer player;
    public final MutableState toggleState;

    public PlayPauseToggleHandler(MutableState playingState, MutableState toggleState, ExoPlayer player) {
        this.playingState = playingState;
        this.player = player;
        this.toggleState = toggleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Offset position = (Offset) arg;
        MutableState mutableState = toggleState;
        // toggleState must already hold a Boolean. The flipped value is read back after the write,
        // so playingState and the player both follow it; for example, false becomes true and
        // playback starts.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue())));
        playingState.setValue(((Boolean) mutableState.getValue()));
        if (((Boolean) mutableState.getValue())) {
            player.setPlayWhenReady(true);
            player.play();
        } else {
            player.pause();
        }
        return Unit.INSTANCE;
    }
}
