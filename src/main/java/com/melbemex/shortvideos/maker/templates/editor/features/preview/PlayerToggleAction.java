/*
 * Drives a media3 ExoPlayer in one direction fixed at construction: each invoke either starts
 * playback or pauses it, and sets playWhenReady to match.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerToggleAction implements Function0<Unit> {
    public final boolean playWhenReady;
    public final ExoPlayer player;

    public PlayerToggleAction(boolean playWhenReady, ExoPlayer player) {
        this.playWhenReady = playWhenReady;
        this.player = player;
    }

    @Override
    public final Unit invoke() {
        boolean play = playWhenReady;
        Player localPlayer = player;

        // playWhenReady is final, so repeated invokes repeat the same action; a null player throws
        // NullPointerException here.
        if (play) {
            localPlayer.play();
            localPlayer.setPlayWhenReady(true);
        } else {
            localPlayer.pause();
            localPlayer.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }
}
